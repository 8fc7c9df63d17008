// Stand-in for the transport uploader: records each upload request with its attempt number.
package transport

class Uploader {
    val uploads = ArrayList<Pair<SendRequest, Int>>()

    @Synchronized
    fun upload(context: SendRequest, attempt: Int) {
        uploads.add(context to attempt)
    }
}
