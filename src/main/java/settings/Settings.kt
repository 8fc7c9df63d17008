/*
 * Holds parsed settings: an expiry time, a cache duration in seconds and two collection switches.
 */
package settings

class Settings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean
)
