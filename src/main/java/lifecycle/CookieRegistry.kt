/*
 * The companion instance offers one map of cookies keyed by token.
 */
package lifecycle

class CookieRegistry {
    val cookies = HashMap<Any?, Any?>()

    fun remove(token: Any?) {
        cookies.remove(token)
    }

    companion object {
        val instance = CookieRegistry()
    }
}
