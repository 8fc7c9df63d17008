/*
 * An exception carrying a message and a store ErrorCode.
 */
package store

class StoreException(message: String, val code: ErrorCode) : Exception(message)
