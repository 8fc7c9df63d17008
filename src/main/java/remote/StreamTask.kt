package remote

/** A stream's timer task; kind 1 marks an open stream healthy. */
class StreamTask(private val stream: RemoteStream, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && stream.state == StreamState.Open) {
            stream.state = StreamState.Healthy
        }
    }
}
