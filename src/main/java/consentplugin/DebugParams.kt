package consentplugin

/** The debug settings that the Dart side sends with a consent request. */
class DebugParams(@JvmField val geography: Int?, @JvmField val testIdentifiers: List<*>?)
