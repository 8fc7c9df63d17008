// Stand-in for Firebase sessions' session service: the parts it is built from.
package sessions

import base.App
import dispatch.DispatchContext
import installations.InstallationsApi

class SessionService(
    @JvmField val app: App?,
    @JvmField val installations: InstallationsApi?,
    @JvmField val dispatchContext: DispatchContext?,
    @JvmField val settings: SessionSettings?
)
