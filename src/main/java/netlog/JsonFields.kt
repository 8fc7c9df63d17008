package netlog

import android.util.JsonWriter

object JsonFields {
    /** Writes "headers" as an object of header names and their values. */
    @JvmStatic
    fun writeHeaders(writer: JsonWriter, headers: Map<*, *>?) {
        writer.name("headers").beginObject()
        for ((name, value) in headers.orEmpty()) writer.name(name.toString()).value(value.toString())
        writer.endObject()
    }
}
