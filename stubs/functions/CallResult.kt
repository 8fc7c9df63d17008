// Stand-in for Cloud Functions' call result: the data a function returned.
package functions

class CallResult(@JvmField val data: Any?)
