// Stand-in for an actor's element consumer.
package actor

fun interface ElementConsumer {
    fun accept(element: Any?)
}
