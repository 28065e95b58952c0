/*
 * Reacts to the splash image load. An animated GIF is limited to one pass and watched by
 * SplashImageTarget. A static image or a failed load calls the fragment's
 * adController.onLoadFailed at once.
 */
package app.auth

import com.bumptech.glide.request.target.Target

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.load.resource.gif.GifDrawable

import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.load.DataSource

import android.graphics.drawable.Drawable

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment

class SplashImageListener(
    val fragment: SplashFragment
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val drawable = resource
        if (drawable is GifDrawable) {
            // Animated splash plays once; the splash continues when it ends
            drawable.setLoopCount(1)
            val animationCallback = SplashImageTarget(fragment)
            drawable.registerAnimationCallback(animationCallback)
        } else {
            fragment.adController?.onLoadFailed()
        }
        // Returning false lets Glide go on to deliver the resource to its target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        fragment.adController?.onLoadFailed()
        // False keeps Glide's default failure handling, such as showing an error drawable.
        return false
    }
}
