// Stand-in for the connectivity broadcast receiver of a network monitor: counts the broadcasts it got.
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public int received;

    @Override
    public void onReceive(Context context, Intent intent) {
        received++;
    }
}
