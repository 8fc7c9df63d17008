/*
 * Key that pairs an annotation class with a type, and equality compares both.
 */
package components

data class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
