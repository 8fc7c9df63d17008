package local

import android.database.Cursor
import java.util.function.Consumer

/** Row visitor of a migration query; kind 1 flags a pending BUILD_OVERLAYS migration. */
class MigrationCheck(private val pending: Array<Boolean>, private val kind: Int) : Consumer<Cursor> {
    override fun accept(cursor: Cursor) {
        if (kind == 1 && cursor.getString(0) == "BUILD_OVERLAYS") {
            pending[0] = true
        }
    }
}
