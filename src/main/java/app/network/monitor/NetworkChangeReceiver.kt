/*
 * Handles broadcasts in one of two modes chosen by the constructor. Mode 0 checks the active
 * network and calls exactly one of its two callbacks each time. Mode 1 acts only when the intent's
 * data names the com.google.android.gms package: it then clears helper.c, posts message 3 to
 * helper.g.o, dismisses the listener's dialog if it is showing, and unregisters itself through
 * receiverContext.
 */
package app.network.monitor

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.B_2
import com.google.android.gms.common.api.internal.X_2

// Mode 0 reports connectivity changes, mode 1 reacts to Google Play services package updates.
class NetworkChangeReceiver : BroadcastReceiver {
    private val mode: Int
    /**
     * Set by whoever registers the receiver. Mode 1 unregisters through it and clears it under the
     * instance lock, so unregisterReceiver runs at most once per assignment.
     */
    var receiverContext: Context? = null
    private val onConnected: (() -> Unit)?
    private val onDisconnected: (() -> Unit)?
    private val notificationListener: A_2?

    constructor(onConnected: () -> Unit, onDisconnected: () -> Unit) : super() {
        mode = 0
        this.onConnected = onConnected
        this.onDisconnected = onDisconnected
        this.notificationListener = null
    }

    constructor(notificationListener: A_2) : super() {
        mode = 1
        this.onConnected = null
        this.onDisconnected = null
        this.notificationListener = notificationListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            0 -> {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 24, only Wi-Fi, cellular or Ethernet transports count as connected, so
                // a network with none of these, or no active network, calls onDisconnected; older
                // versions use NetworkInfo.isConnected.
                val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                } else {
                    @Suppress("DEPRECATION")
                    connectivityManager.activeNetworkInfo?.isConnected == true
                }

                if (isConnected) {
                    onConnected?.invoke()
                } else {
                    onDisconnected?.invoke()
                }
            }

            else -> {
                if ("com.google.android.gms" == intent.data?.schemeSpecificPart) {
                    // The !! and the casts assume the listener constructor was used, which is the
                    // only way mode is 1.
                    val listener = notificationListener!!
                    val helper = (listener.c as X_2).d as B_2
                    helper.c.set(null)
                    val handler = helper.g.o
                    handler.sendMessage(handler.obtainMessage(3))
                    val dialog = listener.b as Dialog
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    synchronized(this) {
                        receiverContext?.unregisterReceiver(this)
                        receiverContext = null
                    }
                }
            }
        }

    }

}
