// Stand-in for the storage plugin's callback: keeps the two texts it was resolved with.
package storagecallbacks;

import android.content.Context;

public class StorageCallback {
    public String first;
    public String second;

    public void onResolved(Context context, String first, String second) {
        this.first = first;
        this.second = second;
    }
}
