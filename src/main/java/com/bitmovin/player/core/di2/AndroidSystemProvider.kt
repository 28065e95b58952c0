package com.bitmovin.player.core.di2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

class AndroidSystemProvider {
    /**
     * An accessor for the main thread looper.
     */
    fun getMainLooper(context: Context): Looper = context.mainLooper

    /**
     * An accessor for Android Asset Manager.
     */
    fun getAssetManager(context: Context): AssetManager = context.assets
    /**
     * Opened in private mode, so only this app can read the stored values.
     */
    fun getSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", Context.MODE_PRIVATE)

    /**
     * Creates a Handler running on the given looper.
     */
    fun createHandler(
        looper: Looper,
    ): Handler = Handler(looper)
}
