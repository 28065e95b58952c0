/*
 * Glide bitmap transformation that scales a hero image to the output height and pins it to the
 * right edge, leaving the left part undrawn when the source is too narrow. All instances are equal
 * and share one hash and disk-cache key, so Glide's caches treat them as the same transformation.
 */
package app.team

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class HeroTransformation : BitmapTransformation() {

    // Fits the source to the output height, aligned to the right edge; wider sources are cropped on the left.
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(outWidth, outHeight, toTransform.config)
        bitmap.density = toTransform.density
        bitmap.setHasAlpha(true)
        val w = toTransform.width
        val h = toTransform.height
        // dx is source pixels per output pixel, and width is the source span the output covers.
        // For example, a 200x100 source into 100x100 gives dx 1 and width 100, so source x
        // 100..200 fills the output; a 50x100 source gives left 50 and right 100, drawing into the
        // right half.
        val dx = h / outHeight.toFloat()
        val width = outWidth * dx
        val left: Float
        val right: Float
        val rect: Rect
        if (width >= w) {
            left = (width - w) / dx
            right = w / dx + left
            rect = Rect(0, 0, w, h)
        } else {
            val rw = w - width.toInt()
            left = 0f
            right = outWidth.toFloat()
            rect = Rect(rw, 0, w, h)
        }
        val dst = RectF(left, 0f, right, outHeight.toFloat())
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, rect, dst, null)
        return bitmap
    }

    override fun equals(other: Any?) = other is HeroTransformation

    override fun hashCode() = -1227228923

    override fun toString() = "HeroTransformation()"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private const val ID = "com.brideria.nesnplayer.ui.main.teams.HeroTransformation.1"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

}
