// Stand-in for Firebase Auth of one app: its language code and a backend that keeps the verification emails it was asked to send.
package com.google.firebase.auth

import authsupport.LinkSettings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import appcore.AppInstance

class FirebaseAuth(@JvmField val a: AppInstance) {
    @JvmField
    val e = Backend()

    @JvmField
    var i: String? = null

    class Backend {
        @JvmField
        val sentVerifications = ArrayList<Pair<String?, String?>>()

        fun zza(app: AppInstance, settings: LinkSettings?, idToken: String?): Task<Void?> {
            sentVerifications.add(idToken to settings?.languageCode)
            return Tasks.forResult(null)
        }
    }

    companion object {
        private val instances = HashMap<AppInstance, FirebaseAuth>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: AppInstance): FirebaseAuth = instances.getOrPut(app) { FirebaseAuth(app) }
    }
}
