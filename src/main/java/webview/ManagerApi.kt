/*
 * Holds a messenger and a shared supplier that always yields the single standard codec instance.
 */
package webview

import channel.BinaryMessenger
import channel.MessageCodec
import channel.StandardMessageCodec
import java.util.function.Supplier

class ManagerApi(val messenger: BinaryMessenger) {
    companion object {
        @JvmField
        val codec = Supplier<MessageCodec> { StandardMessageCodec.INSTANCE }
    }
}
