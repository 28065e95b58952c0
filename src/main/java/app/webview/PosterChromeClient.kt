package app.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient

/**
 * Supplies the default video poster, using a blank 50×50 ARGB bitmap when the platform returns
 * null.
 */
open class PosterChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap {
        return super.getDefaultVideoPoster() ?: return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    }
}
