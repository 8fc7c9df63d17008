/*
 * Opens a version-1 SQLite database and offers transactions, bound statements and row-by-row
 * queries over it; mutation queues and overlay caches are made once per user and then reused, and
 * one index manager serves every user.
 */
package local

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import auth.UserKey
import calls.CallHandler
import java.util.function.Consumer
import java.util.function.Supplier

class SqlDatabase(context: Context, name: String?) {
    /**
     * writableDatabase opens or creates the file as SqlDatabase is built; onCreate runs SCHEMA
     * only when the file is new.
     */
    val db: SQLiteDatabase = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            for (sql in SCHEMA) {
                db.execSQL(sql)
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }.writableDatabase

    private val mutationQueues = HashMap<UserKey, CallHandler>()
    private val overlayCaches = HashMap<UserKey, OverlayCache>()
    private val indexes = IndexManager()
    val documentStore = RemoteDocumentCache()

    fun mutationQueue(user: UserKey, overlays: OverlayCache): CallHandler {
        // INSERT OR IGNORE leaves an existing uid row alone, so a repeat call for the same user
        // adds nothing.
        execute("INSERT OR IGNORE INTO mutation_queues (uid) VALUES (?)", user.uid)
        // Cached per user: a second call returns the first handler, which keeps the overlays it
        // was first given even if different ones are passed.
        return mutationQueues.getOrPut(user) { CallHandler(this, user, overlays) }
    }

    fun overlayCache(user: UserKey) = overlayCaches.getOrPut(user) { OverlayCache() }

    fun indexManager(user: UserKey) = indexes

    /**
     * Commits only when operation returns; an exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception propagates.
     */
    fun <T> runTransaction(action: String, operation: Supplier<T>): T {
        db.beginTransaction()
        try {
            val result = operation.get()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Arguments become strings for rawQuery, a null argument staying null.
     */
    fun query(sql: String, vararg args: Any?) = Query(sql, args.map { it?.toString() }.toTypedArray())

    fun execute(sql: String, vararg args: Any?) = db.execSQL(sql, args)

    fun update(sql: String, vararg args: Any?): Int {
        val statement = db.compileStatement(sql)
        // Parameters are 1-based, so args[0] binds to index 1; each is bound as its toString, so a
        // null arg binds the text "null".
        args.forEachIndexed { i, arg -> statement.bindString(i + 1, arg.toString()) }
        return statement.executeUpdateDelete()
    }

    inner class Query(private val sql: String, private val args: Array<String?>) {
        fun cursor(): Cursor = db.rawQuery(sql, args)

        fun forEach(consumer: Consumer<Cursor>) {
            // use closes the cursor even when the consumer throws.
            cursor().use { cursor ->
                while (cursor.moveToNext()) {
                    consumer.accept(cursor)
                }
            }
        }
    }

    companion object {
        private val SCHEMA = arrayOf(
            "CREATE TABLE data_migrations (migration_name TEXT PRIMARY KEY)",
            "CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY)",
            "CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents TEXT)",
            "CREATE TABLE index_entries (path TEXT PRIMARY KEY)",
            "CREATE TABLE target_documents (target_id INTEGER, path TEXT)",
        )
    }
}
