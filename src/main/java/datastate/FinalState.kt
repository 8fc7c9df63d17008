/*
 * ConnectionState subclass for a final state that holds only the version.
 */
package datastate

class FinalState(version: Int) : ConnectionState(version)
