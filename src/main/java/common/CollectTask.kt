package common

import local.GarbageCollector
import local.LocalStore
import java.util.function.Supplier

/** A transaction body; kind 15 collects garbage from the local store. */
class CollectTask(private val kind: Int, private val first: Any?, private val second: Any?) : Supplier<Any?> {
    override fun get(): Any? = when (kind) {
        else -> (second as GarbageCollector).collect(first as LocalStore)
    }
}
