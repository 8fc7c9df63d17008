/*
 * An empty class with no state or members.
 */
package operations

class Operation
