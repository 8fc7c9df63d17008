// Stand-in for the scribe target (the input method manager and the view that stylus handwriting starts on),
// also Firestore's serializer: with a database path in b, L encodes a query target.
package com.google.android.gms.common.internal

import core.CoreTarget
import proto.QueryTargetProto
import proto.StructuredQueryProto

class C_2(@JvmField val b: Any?, @JvmField val c: Any?) {
    fun L(target: CoreTarget): QueryTargetProto {
        val parent = target.path.popLast().segments.joinToString("") { "/$it" }
        return QueryTargetProto("$b/documents$parent", StructuredQueryProto(target.path.segments.last()))
    }
}
