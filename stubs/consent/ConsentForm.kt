// Stand-in for the consent SDK's consent form: showing it records consent as obtained.
package consent

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.zzj

class ConsentForm(@JvmField val information: zzj) {
    fun show(activity: Activity?, listener: FormDismissedListener) {
        information.prefs.edit().putInt("status", 3).apply()
        listener.onDismissed(null)
    }
}
