// Stand-in for the coroutine context that Firebase sessions run on: a marker handed to the session service.
package dispatch

class DispatchContext
