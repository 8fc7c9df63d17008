package host

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.bridge.CallbackDispatcher
import app.support.AdapterHost
import bridge.PluginBridge
import channel.BinaryMessenger
import com.google.android.gms.common.internal.C_2
import io.flutter.plugin.platform.n_2
import localization.LocalizationChannel
import plugins.PlatformChannelHandler
import systemui.WindowHolder

/** The launcher activity: starts the Flutter engine's messenger and the channel handlers on it. */
class HostActivity : Activity() {
    lateinit var messenger: BinaryMessenger

    @JvmField
    var frameworkHandlesBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View(this)
        setContentView(view)
        messenger = BinaryMessenger()
        CallbackDispatcher(messenger, 5)
        CallbackDispatcher(messenger, 1)
        (CallbackDispatcher(messenger).target as LocalizationChannel).localizationPlugin = PluginBridge(this)
        PlatformChannelHandler(messenger).platform = n_2(WindowHolder(this, this))
        PluginBridge(messenger, C_2(getSystemService(INPUT_METHOD_SERVICE), view))
        AdapterHost(messenger, applicationContext).quaternary = this
    }

    fun setFrameworkHandlesBack(handles: Boolean) {
        frameworkHandlesBack = handles
    }
}
