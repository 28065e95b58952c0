/*
 * Receives a thumbnail bitmap loaded by Glide, shows it, and queues CropBlurTask to build the
 * blurred circle from the same bitmap.
 */
package ui.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity

class ThumbnailTarget(private val activity: ThirdCardTransitionActivity) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding.thumbnail.setImageBitmap(resource)
        // This is bitmap pixels per view pixel, so a 1200 px bitmap in a 400 px wide view gives
        // 3.0.
        val ratio = resource.width / activity.binding.thumbnail.width.toDouble()
        val task = CropBlurTask(activity, resource, ratio)

        // Posting defers the task to the view's message queue on the UI thread instead of running
        // it inside this callback.
        activity.binding.countDownTimerLayout.post(task)
    }
}
