// Stand-in for an ads overlay: the container that ad views are added to.
package adclient;

import android.view.ViewGroup;

public final class AdOverlay {
    public final ViewGroup container;

    public AdOverlay(ViewGroup container) {
        this.container = container;
    }
}
