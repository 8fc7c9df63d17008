/*
 * Holds the context object that a RequestFunction receives for a call.
 */
package calls

class CallRequest(val context: Any?)
