/*
 * Reads the current display metrics on each call, so the values follow rotation. @JvmStatic lets
 * Java call them on the class.
 */
package com.brideria.nesnplayer.utilities.display

import android.content.Context

/**
 * The screen's size in pixels, as the context's resources report it.
 */
object DisplayUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
