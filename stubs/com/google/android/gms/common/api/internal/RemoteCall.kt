// Stand-in for Play services' remote call: runs a request on a connected client and completes its task.
package com.google.android.gms.common.api.internal

import com.google.android.gms.tasks.TaskCompletionSource

fun interface RemoteCall<A, R> {
    fun accept(client: A, source: TaskCompletionSource<R>)
}
