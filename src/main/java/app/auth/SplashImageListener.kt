package app.auth

import android.graphics.drawable.Drawable

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment

class SplashImageListener(
    val fragment: SplashFragment
) : ja.f_2<Drawable> {

    override fun a(resource: Any?) {
        val drawable = resource as Drawable?
        if (drawable is fa.c_2) {
            // Animated splash plays once; the splash continues when it ends
            drawable.n = 1
            val animationCallback = SplashImageTarget(fragment)
            // The callback list is created here when still null, so add cannot hit a null list.
            if (drawable.r == null) {
                drawable.r = ArrayList()
            }
            drawable.r.add(animationCallback)
        } else {
            fragment.adController?.onLoadFailed()
        }
    }

    /**
     * Load failure moves the splash on the same way as a finished animation.
     */
    override fun b() {
        fragment.adController?.onLoadFailed()
    }
}
