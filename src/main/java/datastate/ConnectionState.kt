package datastate

/** A state with a version; a newer version replaces an older active state. */
open class ConnectionState(@JvmField val version: Int)
