// Stand-in for a WorkManager DAO shared SQL statement: holds its database and kind.
package dao

class SharedQuery(@JvmField val database: Any?, @JvmField val kind: Int)
