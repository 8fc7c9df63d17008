/*
 * Callback with one method that takes a MetadataRepo and one that takes a Throwable.
 */
package emoji

import common.MetadataRepo

interface LoaderCallback {
    fun K(repo: MetadataRepo)

    fun J(throwable: Throwable)
}
