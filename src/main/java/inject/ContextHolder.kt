/*
 * Holds one value of any type, exposed as a Java field.
 */
package inject

class ContextHolder(@JvmField val value: Any?)
