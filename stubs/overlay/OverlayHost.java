// Stand-in for the ads overlay host: the activity that shows the overlay.
package overlay;

import android.app.Activity;

public final class OverlayHost {
    public final Activity activity;

    public OverlayHost(Activity activity) {
        this.activity = activity;
    }
}
