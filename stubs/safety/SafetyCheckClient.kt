// Stand-in for the SafetyNet client: the client that is handed out once Play services is available.
package safety

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.k_2

class SafetyCheckClient(context: Context?, activity: Activity?, api: Any, options: Any?, settings: k_2)
