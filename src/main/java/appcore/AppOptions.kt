/*
 * Immutable options value: appId and apiKey are required, and the other five may be null.
 */
package appcore

data class AppOptions(
    val appId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val trackingId: String?,
    val messagingSenderId: String?,
    val storageBucket: String?,
    val projectId: String?,
)
