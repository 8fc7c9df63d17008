// Stand-in for the coroutine context that Firebase sessions run on.
package dispatch

class DispatchContext
