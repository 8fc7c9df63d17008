// Stand-in for the overflow menu popup: shown at its anchor.
package menus;

import android.view.View;

public final class OverflowPopup {
    public View anchor;
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = true;
    }
}
