/*
 * Handles window insets for a view, decodes a p_2.a_2 from a bundle's integer list, and forwards
 * dispatches to the callback's onEvent. These three callbacks share no state.
 */
package app.media.bundle

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment
import insets.SourceProvider
import insets.WindowInsetsListener

class WindowInsetsBundleReader : CancellableTask.Dispatcher, androidx.media3.common.d_2.a_2, WindowInsetsListener {
    /**
     * Copies the left, bottom and right values of the insets selected by type mask 7 into the
     * view's margins and leaves the top margin untouched. Reassigning layoutParams applies the
     * change. Returning CONSUMED stops further handling of these insets.
     */
    override fun onApplyInsets(insets: SourceProvider, view: View): SourceProvider {
        val view2 = SplashFragment.DEFAULT_FLAG
        val systemInsets = insets.getInsets(7)
        val `layoutParams` = view.layoutParams
        if (`layoutParams` != null) {
            val `marginLayoutParams` = `layoutParams` as ViewGroup.MarginLayoutParams
            `marginLayoutParams`.leftMargin = systemInsets.left
            `marginLayoutParams`.bottomMargin = systemInsets.bottom
            `marginLayoutParams`.rightMargin = systemInsets.right
            view.layoutParams = `marginLayoutParams`
            return SourceProvider.CONSUMED
        }
        // Reached only when the view has no layout params. Params that are not margin params fail
        // earlier at the cast.
        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
    }

    override fun e(bundle: Bundle): androidx.media3.common.d_2 {
        // A missing list returns the shared instance i instead of building a new one.
        val list = bundle.getIntegerArrayList(androidx.media3.common.p_2.a_2.j)
        if (list == null) {
            return androidx.media3.common.p_2.a_2.i
        }
        val builder = androidx.media3.common.p_2.a_2.a_3()
        val size = list.size
        for (index in 0 until size) {
            // Each integer is added in list order; for example, [1, 3] adds 1, then 3, before b()
            // builds the result.
            builder.a.a(list[index])
        }
        return builder.b()
    }

    override fun dispatch(callback: CancellableTask.Callback, brightcoveAnalytics: CancellableTask) {
        // The task argument is ignored; only onEvent is signalled.
        callback.onEvent()
    }
}
