/*
 * Marker annotation; Kotlin's default retention keeps it visible at runtime.
 */
package qualifiers

annotation class LightweightQualifier
