/*
 * SQLite storage for user properties, trigger URIs and conditional properties, opened through an
 * SQLiteOpenHelper at schema version 1. putUserProperty inserts, replaces or deletes one row keyed
 * by app id and name; both getters share a query builder that filters by app id plus optional
 * origin and name and turns each row into a Bundle; purgeExpired deletes conditional properties by
 * age. Every operation reaches the file through getDatabase.
 */
package app.support2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Database extends ComponentBase {
    private final SQLiteOpenHelper helper;

    public Database(Engine engine) {
        super(engine.app);
        // The helper does not open the file here; onCreate runs on the first getWritableDatabase
        // call when the file does not exist yet.
        this.helper = new SQLiteOpenHelper(this.component.context, "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The value column has no declared type, so SQLite keeps whatever storage class
                // putUserProperty binds, integer, real or text. The primary key on app id and name
                // is what lets CONFLICT_REPLACE overwrite an earlier value.
                db.execSQL("CREATE TABLE user_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL, value, set_timestamp INTEGER, PRIMARY KEY (app_id, name))");
                // This table has no primary key, so the same trigger URI can be stored in more
                // than one row.
                db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER)");
                db.execSQL("CREATE TABLE conditional_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL, value, creation_timestamp INTEGER, PRIMARY KEY (app_id, name))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Only checks that the file exists on disk without opening it, so it is false until
     * getDatabase has been called at least once.
     */
    public boolean isAvailable() {
        return this.component.context.getDatabasePath("google_app_measurement.db").exists();
    }

    /** Drops conditional properties created longer ago than 60 days. */
    public void purgeExpired() {
        // With the clock at 6000000000 the cutoff is 816000000: a row created at 815999999 is
        // deleted, one at 816000000 stays because the comparison is strict, and rows with a null
        // creation_timestamp never match and are kept.
        long cutoff = System.currentTimeMillis() - 5184000000L;
        getDatabase().delete("conditional_properties", "creation_timestamp < ?", new String[] {String.valueOf(cutoff)});
    }

    public SQLiteDatabase getDatabase() {
        // The helper caches the open database, so repeated calls reuse one connection; the first
        // call may create the file and run onCreate.
        return this.helper.getWritableDatabase();
    }

    public void putUserProperty(String appId, String origin, String name, Object value, long timestamp) {
        // A null value means remove: the row for this app id and name is deleted and nothing is
        // inserted.
        if (value == null) {
            getDatabase().delete("user_properties", "app_id = ? AND name = ?", new String[] {appId, name});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", origin);
        values.put("name", name);
        values.put("set_timestamp", timestamp);
        // Long and Double keep their numeric storage class; anything else, Integer or Boolean
        // included, is stored as its toString text, so an Integer 5 comes back from query as the
        // string "5".
        if (value instanceof Long) {
            values.put("value", (Long) value);
        } else if (value instanceof Double) {
            values.put("value", (Double) value);
        } else {
            values.put("value", value.toString());
        }
        // CONFLICT_REPLACE removes any row with the same app id and name before inserting, so
        // origin and set_timestamp are replaced along with the value.
        getDatabase().insertWithOnConflict("user_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Bundle> getUserProperties(String appId, String origin, String name) {
        return query("user_properties", appId, origin, name);
    }

    public List<Bundle> getConditionalProperties(String appId, String origin, String name) {
        return query("conditional_properties", appId, origin, name);
    }

    /** Rows of the app, narrowed by origin and name where they are given, one Bundle per row. */
    private List<Bundle> query(String table, String appId, String origin, String name) {
        // App id is always required and the rest are bound as arguments: with origin null and name
        // "x" the clause is app_id=? AND name=? with arguments appId and "x".
        StringBuilder where = new StringBuilder("app_id=?");
        List<String> args = new ArrayList<>();
        args.add(appId);
        if (origin != null) {
            where.append(" AND origin=?");
            args.add(origin);
        }
        if (name != null) {
            where.append(" AND name=?");
            args.add(name);
        }
        List<Bundle> rows = new ArrayList<>();
        // Null columns selects every column, rows come back ordered by name, and
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getDatabase().query(table, null, where.toString(), args.toArray(new String[0]), null, null, "name")) {
            while (cursor.moveToNext()) {
                Bundle row = new Bundle();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i);
                    // Each column is copied under its own name by storage type; NULL and BLOB
                    // cells fall to default and are left out, so a missing key in the Bundle means
                    // the cell was null or a blob.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.putLong(column, cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.putDouble(column, cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row.putString(column, cursor.getString(i));
                            break;
                        default:
                            break;
                    }
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
