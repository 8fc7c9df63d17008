// Stand-in for a fragment manager: executePending runs the queued transactions in order.
package screens;

import java.util.ArrayList;

public final class ScreenManager {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public boolean executePending(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }
}
