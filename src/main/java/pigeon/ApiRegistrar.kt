/*
 * Pairs a messenger with an instance manager, and each getCodec call builds a new ProxyCodec over
 * that manager.
 */
package pigeon

import channel.BinaryMessenger
import channel.MessageCodec
import webview.InstanceManager
import webview.ProxyCodec

class ApiRegistrar(val binaryMessenger: BinaryMessenger, private val instances: InstanceManager) {
    fun getCodec(): MessageCodec = ProxyCodec(instances)
}
