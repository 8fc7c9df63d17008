// Stand-in for the consent SDK's request parameters builder: holds the under-age tag and debug settings.
package common

import debug.DebugSettings

class ParamsBuilder(@JvmField val kind: Int) {
    @JvmField
    var tagForUnderAgeOfConsent = false

    @JvmField
    var debugSettings: DebugSettings? = null
}
