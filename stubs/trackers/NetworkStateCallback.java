// Stand-in for WorkManager's network state callback: counts the networks that became available.
package trackers;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public int available;

    @Override
    public void onAvailable(Network network) {
        available++;
    }
}
