/*
 * When the splash GIF's single pass ends, sends adController the same onLoadFailed signal that a
 * static or failed image sends. A null adController ignores it.
 */
package app.auth

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import android.graphics.drawable.Drawable

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment

class SplashImageTarget(val fragment: SplashFragment) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        fragment.adController?.onLoadFailed()
    }
}
