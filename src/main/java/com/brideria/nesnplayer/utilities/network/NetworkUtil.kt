package com.brideria.nesnplayer.utilities.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection, as the connectivity service reports it.
 */
object NetworkUtil {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
