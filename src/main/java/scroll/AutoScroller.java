/*
 * Tracks auto-scroll flags and an animator for a ListView. shouldAnimate is true only when the
 * target velocity is nonzero and the list can still scroll that way.
 */
package scroll;

import android.view.View;
import android.widget.ListView;

public final class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollAnimator animator = new ScrollAnimator();
    public final View target;
    public final ListView listView;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        float velocity = animator.targetVelocity;
        // A positive velocity checks downward scrolling (1) and a negative one checks upward (-1),
        // so a velocity of 3 at the bottom returns false.
        return velocity != 0f && listView.canScrollList(velocity > 0f ? 1 : -1);
    }
}
