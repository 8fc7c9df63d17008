/*
 * ConnectionState that also carries an error, which may be null.
 */
package datastate

class ErrorState(version: Int, @JvmField val error: Throwable?) : ConnectionState(version)
