/*
 * Abstract supplier of a Random; subclasses decide how instances are made or shared.
 */
package random

import java.util.Random

abstract class RandomFactory {
    abstract fun get(): Random
}
