/*
 * Exposes the Play services library's version code as a static constant.
 */
package playservices;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class ServicesAvailabilityBase {
    public static final int versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
