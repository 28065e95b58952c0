/*
 * Builds a blurred circular backdrop from a loaded thumbnail. It cuts a container-sized region
 * from the bitmap, masks it to a circle as wide as blurView, and shows it blurred in blurView.
 * Every view size and position is multiplied by ratio to turn view pixels into bitmap pixels.
 */
package ui.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import com.google.android.renderscript.Toolkit
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity

class CropBlurTask(
    private val activity: ThirdCardTransitionActivity,
    private val bitmap: Bitmap,
    private val ratio: Double
) : Runnable {
    override fun run() {
        // First, crop bitmap to just the frame.
        val binding = activity.binding
        val countDownTimerLayout = binding.countDownTimerLayout
        countDownTimerLayout.ExpandedCoordinatorBinding.apply {
            val width = container.width * ratio
            val height = container.height * ratio
            val size = blurView.width * ratio
            val x = (countDownTimerLayout.x * ratio).toInt()
            val y = (countDownTimerLayout.y * ratio ).toInt()
            // The crop starts at countDownTimerLayout's scaled position, so with ratio 3.0 a
            // layout at x 40 starts at bitmap x 120.
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                x,
                y,
                width.toInt(),
                height.toInt()
            )
            val output = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val rect = Rect(0, 0, width.toInt(), height.toInt())
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            // The opaque circle is drawn first as a mask, and SRC_IN then keeps the cropped pixels
            // only inside it, leaving the corners transparent.
            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), size.toFloat() / 2, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(croppedBitmap, rect, rect, paint)
            // createBitmap can return the source itself when the crop covers it unchanged, and
            // recycling it then would destroy the bitmap the thumbnail displays.
            if (croppedBitmap !== bitmap && !croppedBitmap.isRecycled) {
                croppedBitmap.recycle()
            }

            val radius = countDownTimerLayout.blurRadius
            // Android 12 and later blur at draw time through RenderEffect, while older versions
            // get a pre-blurred copy from Toolkit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                blurView.setImageBitmap(output)
                val effect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR)
                blurView.setRenderEffect(effect)
            } else {
                val blurredOutput = Toolkit.blur(output, radius.toInt())
                blurView.setImageBitmap(blurredOutput)
            }
        }
    }
}
