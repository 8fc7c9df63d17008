/*
 * ConnectionState subclass for an active state that stores only the version.
 */
package datastate

class ActiveState(version: Int) : ConnectionState(version)
