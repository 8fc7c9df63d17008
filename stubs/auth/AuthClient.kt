// Stand-in for Firebase Auth's client: hands out a fresh reCAPTCHA token on each refresh.
package auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction

class AuthClient {
    private var refreshes = 0

    fun refreshRecaptchaToken(tenant: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<String> =
        Tasks.forResult("${action?.action}:$tenant:${++refreshes}")
}
