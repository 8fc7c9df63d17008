/*
 * Gives each thread its own Random, created lazily on that thread's first get.
 */
package random

import java.util.Random

class RandomThreadLocal(@JvmField val kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
