package common

import local.GarbageCollector
import local.LocalStore
import java.util.function.Supplier

/** A transaction body; kind 15 collects garbage from the local store. */
class CollectTask(kind: Int, private val first: Any?, private val second: Any?) : Supplier<Any?> {
    override fun get(): Any? = (second as GarbageCollector).collect(first as LocalStore)
}
