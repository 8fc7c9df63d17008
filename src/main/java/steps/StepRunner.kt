/*
 * Holds a step callback and the step currently set, which is null at first.
 */
package steps

class StepRunner(val onStep: Runnable) {
    var current: Step? = null
}
