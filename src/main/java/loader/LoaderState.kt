/*
 * Holds one flutterJni object, fixed at construction.
 */
package loader

class LoaderState(val flutterJni: Any)
