/*
 * Two mutable flags, closing and closed, both starting false.
 */
package state

class ClientState {
    var closed = false
    var closing = false
}
