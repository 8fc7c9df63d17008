// Stand-in for the action menu presenter: its menu, anchor view, shown popup and pending open.
package menus;

import android.view.View;

import menucore.MenuModel;

public final class MenuPresenter {
    public MenuModel menu;
    public View anchorView;
    public OverflowPopup shownPopup;
    public Object pendingOpen;
}
