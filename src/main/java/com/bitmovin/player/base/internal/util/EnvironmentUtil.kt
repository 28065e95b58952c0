/*
 * Reads device facts from android.os.Build, and whether debug logging is on. The JvmStatic marks
 * let Java call these as plain static methods.
 */
package com.bitmovin.player.base.internal.util

import android.os.Build
import android.util.Log

/**
 * What the library needs to know of the device it runs on.
 */
object EnvironmentUtil {
    @JvmStatic
    fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getModelName(): String = Build.MODEL

    @JvmStatic
    fun getDeviceName(): String = Build.DEVICE

    /**
     * The result is the word Android, a space, and the release string as Build reports it.
     */
    @JvmStatic
    fun getPlatformVersion(): String = "Android ${Build.VERSION.RELEASE}"

    /**
     * Whether debug logging of the library is switched on (`adb shell setprop log.tag.BitmovinPlayer DEBUG`).
     */
    @JvmStatic
    fun isDebuggable(): Boolean = Log.isLoggable("BitmovinPlayer", Log.DEBUG)
}
