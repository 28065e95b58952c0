package app.auth

import android.graphics.drawable.Drawable

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment

/**
 * Called when the animation ends and moves the splash on via the onLoadFailed path.
 */
class SplashImageTarget(val fragment: SplashFragment) : g5.c_2() {

    override fun a(drawable: Drawable?) {
        fragment.adController?.onLoadFailed()
    }
}
