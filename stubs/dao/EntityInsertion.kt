// Stand-in for a WorkManager DAO insertion adapter over its database.
package dao

class EntityInsertion(@JvmField val database: Any?, @JvmField val kind: Int)
