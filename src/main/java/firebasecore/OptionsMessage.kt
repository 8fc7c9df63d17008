/*
 * App options message: four required strings and four optional ones defaulting to null.
 */
package firebasecore

class OptionsMessage(
    val apiKey: String,
    val appId: String,
    val messagingSenderId: String,
    val projectId: String,
    val authDomain: String? = null,
    val databaseUrl: String? = null,
    val storageBucket: String? = null,
    val trackingId: String? = null,
)
