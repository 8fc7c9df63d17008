// Stand-in for the consent SDK's debug settings: a debug geography and test device ids.
package debug

class DebugSettings(@JvmField val geography: Int, @JvmField val testDeviceIds: List<String>)
