/*
 * Stream lifecycle states; StreamTask moves a stream from Open to Healthy only.
 */
package remote

enum class StreamState {
    Initial,
    Open,
    Healthy,
}
