package com.bitmovin.player.core.offline5

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.bitmovin.player.base.internal.util.EnvironmentUtil

/**
 * A class to check the current network connectivity using the [ConnectivityManager].
 *
 * This class provides a method to determine if the device is currently connected to the internet.
 * It utilizes the [ConnectivityManager] to query network capabilities and active network information.
 *
 * @param context The application context, used to obtain the [ConnectivityManager].
 */
internal class ConnectivityChecker(
    context: Context,
) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager

    /**
     * Checks if the device is currently connected to a network with internet capabilities.
     *
     * This method determines the current network status based on the Android API level:
     * - For Android M (API 23) and above, it queries [NetworkCapabilities].
     * - For Android versions below M, it queries [NetworkInfo].
     *
     * @return `true` if the device is connected to the internet, `false` otherwise.
     */
    fun isNetworkAvailable(): Boolean {
        return when {
            // activeNetwork needs API 23, so older devices take the deprecated NetworkInfo branch
            // below.
            EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.M -> {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Having no active network gives null capabilities, which counts as unavailable.
                // INTERNET only says the network claims internet access, not that it has been
                // validated.
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            }
            else -> {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A null NetworkInfo, meaning no active network, is reported as not connected.
                activeNetworkInfo?.isConnected ?: false
            }
        }
    }
}
