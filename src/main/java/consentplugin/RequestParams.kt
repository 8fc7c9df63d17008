package consentplugin

/** The consent request parameters that the Dart side sends. */
class RequestParams(@JvmField val tagForUnderAgeOfConsent: Boolean?, @JvmField val debugSettings: DebugParams?)
