/*
 * Memberless qualifier annotation, retained at runtime by Kotlin's default retention.
 */
package qualifiers

annotation class UiQualifier
