/*
 * Memberless marker annotation; only its type tells it apart from the other qualifiers.
 */
package qualifiers

annotation class BackgroundQualifier
