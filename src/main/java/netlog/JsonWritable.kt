/*
 * Writes JSON through a JsonWriter; as a fun interface it can be given as a lambda.
 */
package netlog

import android.util.JsonWriter

fun interface JsonWritable {
    fun writeJson(writer: JsonWriter)
}
