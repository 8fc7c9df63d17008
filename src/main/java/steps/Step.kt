/*
 * Wraps a single Runnable as a step's action.
 */
package steps

class Step(val action: Runnable)
