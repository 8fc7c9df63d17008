/*
 * Marker annotation with no members, distinguished from the other qualifiers by its type alone.
 */
package qualifiers

annotation class BlockingQualifier
