/*
 * Loads a bitmap on the IO dispatcher, reading from the app's assets when the path is not a
 * network URL and otherwise from a Firebase-instrumented URL connection. An empty path or any
 * exception during opening or decoding yields null, and any stream that was opened is closed in
 * the finally block.
 */
package com.bitmovin.player.ui.web.factory

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend inline fun loadBitmap(assets: AssetManager, path: String) = withContext(Dispatchers.IO) {
    // This runs outside the try block, so if the caller is already cancelled the
    // CancellationException propagates before any I/O starts.
    coroutineContext.ensureActive()
    if (path.isEmpty()) {
        return@withContext null
    }

    var stream: InputStream? = null
    try {
        if(!URLUtil.isNetworkUrl(path)) {
            stream = assets.open(path)
            return@withContext BitmapFactory.decodeStream(stream)
        }
        else {
            val url = URL(path)
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            stream = urlConnection.inputStream
            return@withContext BitmapFactory.decodeStream(stream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        stream?.close()
    }

    return@withContext null
}
