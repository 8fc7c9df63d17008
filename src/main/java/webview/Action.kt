package webview

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fetch.FetchManager
import local.Backfiller
import java.util.function.Supplier

/** A deferred step on [target]: kind 11 backfills the index, kind 17 keeps what a fetch loaded. */
class Action(private val target: Any, private val kind: Int) : Supplier<Any?>, SuccessContinuation<Any?, Any?> {
    override fun get(): Any? = (target as Backfiller).backfill()

    override fun then(result: Any?): Task<Any?> {
        (target as FetchManager).loaded = result
        return Tasks.forResult(result)
    }
}
