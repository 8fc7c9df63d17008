/*
 * A handler type constructed from an int kind.
 */
package handlers

class ApiHandler(kind: Int)
