// Stand-in for an actor's element consumer: takes each element that the actor receives.
package actor

fun interface ElementConsumer {
    fun accept(element: Any?)
}
