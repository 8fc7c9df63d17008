/*
 * Stores events in an SQLite table, one row per event holding its backend name, its payload and
 * its metadata as JSON. The writable database opens when the store is built. runCriticalSection
 * runs work inside a single transaction.
 */
package eventstore

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject
import persistence.EventStore
import transport.EventData
import transport.SendRequest

class SqlEventStore(context: Context, name: String?) : EventStore {
    val db: SQLiteDatabase = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload TEXT, metadata TEXT)")
        }

        // The schema version is fixed at 1, so this empty hook has no upgrade to handle.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }.writableDatabase

    override fun runCriticalSection(section: Runnable) {
        db.beginTransaction()
        try {
            section.run()
            // Success is marked only after the section returns, so a section that throws is rolled
            // back when endTransaction runs.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun persist(request: SendRequest, event: EventData) {
        val values = ContentValues()
        values.put("backend_name", request.backendName)
        values.put("payload", event.payload)
        values.put("metadata", JSONObject(event.metadata).toString())
        // insertOrThrow raises an SQLException on failure instead of returning -1.
        db.insertOrThrow("events", null, values)
    }
}
