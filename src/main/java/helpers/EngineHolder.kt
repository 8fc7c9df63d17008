/*
 * Holds one loader object, fixed at construction.
 */
package helpers

class EngineHolder(val loader: Any)
