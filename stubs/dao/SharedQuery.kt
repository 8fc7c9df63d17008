// Stand-in for a WorkManager DAO shared SQL statement over its database.
package dao

class SharedQuery(@JvmField val database: Any?, @JvmField val kind: Int)
