// Stand-in for a menu: the callback told when it is prepared.
package menucore;

import menucallbacks.MenuCallback;

public final class MenuModel {
    public MenuCallback callback;
}
