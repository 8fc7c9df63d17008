package failures

import com.google.android.gms.tasks.OnFailureListener
import fetch.FetchRequest

/** Failure listener; kind 1 keeps a fetch request's error. */
class FailureHandler(private val target: Any, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        (target as FetchRequest).error = e
    }
}
