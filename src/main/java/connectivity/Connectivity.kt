/*
 * Wraps a manager object that is typed only as Any.
 */
package connectivity

class Connectivity(val manager: Any)
