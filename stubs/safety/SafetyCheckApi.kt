// Stand-in for the SafetyNet API descriptor: names the API that a SafetyNet client is built for.
package safety

object SafetyCheckApi {
    val api: Any = "SafetyNet.API"
}
