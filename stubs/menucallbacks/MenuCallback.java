// Stand-in for a menu callback: counts how often its menu was prepared.
package menucallbacks;

import menucore.MenuModel;

public class MenuCallback {
    public int prepared;

    public void onMenuPrepared(MenuModel menu) {
        prepared++;
    }
}
