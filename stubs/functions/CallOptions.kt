// Stand-in for Cloud Functions' call options: passed through with each call.
package functions

class CallOptions
