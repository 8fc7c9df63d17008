// Stand-in for a WorkManager DAO insertion adapter: holds its database and kind.
package dao

class EntityInsertion(@JvmField val database: Any?, @JvmField val kind: Int)
