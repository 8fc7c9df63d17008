/*
 * Per-session key state: a pending write slot starting null, and entries starting empty and
 * unmarked.
 */
package keys

import crash.SessionMetadata
import persistence.KeyValues
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class SerializedKeys(val owner: SessionMetadata, val isInternal: Boolean) {
    val pendingWrite = AtomicReference<Any?>(null)
    val entries = AtomicMarkableReference(KeyValues(emptyMap()), false)
}
