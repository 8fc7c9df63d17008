// Stand-in for WorkManager's database: the object whose DAO parts a holder keeps.
package androidx.work.impl

class WorkDatabase_Impl
