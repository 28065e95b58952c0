/*
 * Two checks over ConnectivityManager: a yes/no connection test and a label for the active
 * network's transport. Both fall back to a negative answer when the service or the network is
 * missing.
 */
package com.brideria.nesnplayer.utilities.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network connection, as the connectivity service reports it.
 */
object NetworkUtil {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // A null service gives false, as does a missing active network.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Gives the same answer as isNetworkAvailable.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** The active network's transport: "wifi", "cellular", "ethernet", or "none" without one. */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // Transports are checked in this order, so a network with both Wi-Fi and cellular
        // transports reads "wifi". A transport not listed gives "none".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "none"
        }
    }
}
