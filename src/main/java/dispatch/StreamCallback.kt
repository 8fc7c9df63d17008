/*
 * Holds a reference to a RemoteStream.
 */
package dispatch

import remote.RemoteStream

class StreamCallback(val stream: RemoteStream)
