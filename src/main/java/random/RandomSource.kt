/*
 * Hands out the Random held by randomHolder, cast from its get result.
 */
package random

import java.util.Random

class RandomSource : RandomFactory() {
    @JvmField
    val randomHolder = RandomThreadLocal(0)

    override fun get(): Random {
        return randomHolder.get() as Random
    }
}
