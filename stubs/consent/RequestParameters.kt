// Stand-in for the consent SDK's request parameters: the under-age tag and debug settings taken from its builder.
package consent

import common.ParamsBuilder

class RequestParameters(builder: ParamsBuilder) {
    @JvmField
    val tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent

    @JvmField
    val debugSettings = builder.debugSettings
}
