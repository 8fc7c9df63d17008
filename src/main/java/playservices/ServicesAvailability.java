/*
 * Shared singleton that asks Play services whether a version of at least minVersion is usable, and
 * returns the library's status code unchanged.
 */
package playservices;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class ServicesAvailability extends ServicesAvailabilityBase {
    public static final ServicesAvailability instance = new ServicesAvailability();

    public int checkAvailability(Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
