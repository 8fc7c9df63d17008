/*
 * Holds one value of any type, fixed at construction.
 */
package holders

class FutureHolder(val future: Any?)
