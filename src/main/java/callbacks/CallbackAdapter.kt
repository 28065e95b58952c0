/*
 * Routes several unrelated callback interfaces through one object by casting a single shared
 * target to whatever type each override expects. Each instance is built around one target and only
 * works when the override matching that target's type is called. Calling any other override throws
 * ClassCastException at the cast. The display callback turns a refresh rate into vsync timings on
 * the frame release helper. The insets callback applies window insets to an in-app message view
 * only once.
 */
package callbacks

import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.a_2
import androidx.activity.result.b_2
import com.appboy.Appboy
import com.appboy.IBrazeEndpointProvider
import com.brideria.nesnplayer.ui.main.MainActivity
import functions.SuspendConsumer
import media.Logger2
import messageviews.InsetsAwareMessageView
import predicates.IndexedPredicate
import support.MessageLogger
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import wrappers.MessageViewWrapper

class CallbackAdapter(val target: Any?) :
    FrameReleaseHelper.DisplayHelper.Listener, IBrazeEndpointProvider, InsetsListener,
    IndexedPredicate, b_2<Any> {

    /**
     * A non-Boolean result from invoke throws ClassCastException at the return cast, just like a
     * target that is not a SuspendConsumer.
     */
    override fun accept(t: Int, f: Any): Boolean {
        val p = target as SuspendConsumer
        return p.invoke(t, f) as Boolean
    }

    override fun b(activityResult: Any) {
        val act = target as MainActivity
        val result = activityResult as a_2
        val tp = result.h
        Log.d("Notification", "callback: $tp")
        act.presenter.onNotificationResult()
    }

    override fun onApplyWindowInsets(
        windowInsetsCompat: InsetsCompat,
        view: View
    ): InsetsCompat {
        // The target goes through two casts, so it must be an InsetsAwareMessageView.
        val messageView = target as View
        val insetsView = messageView as InsetsAwareMessageView
        // Insets are applied at most once per view, and later calls only log.
        if (insetsView.hasAppliedWindowInsets()) {
            MessageLogger.debug(MessageViewWrapper.TAG, "Not reapplying window insets to in-app message view.")
        } else {
            MessageLogger.verbose(MessageViewWrapper.TAG, "Calling applyWindowInsets on in-app message view.")
            insetsView.applyWindowInsets(windowInsetsCompat)
        }

        // The incoming insets are returned unchanged whether or not they were applied.
        return windowInsetsCompat
    }

    override fun d(uri: Uri): Uri {
        return Appboy.d(
            uri,
            target as String
        )
    }

    override fun updateFrameReleaseTimes(display: Display?) {
        val player = target as FrameReleaseHelper
        if (display != null) {
            // Frame period in nanoseconds, truncated to Long. For example, 60 Hz gives 1E9 / 60 =
            // 16666666.
            val defaultDisplayRefreshRateNs = (1E9 / display.refreshRate).toLong()
            player.vsyncDurationNs = defaultDisplayRefreshRateNs
            // The offset is 80% of the period, and multiplying before dividing keeps Long
            // precision. For 16666666 this gives 1333333280 / 100 = 13333332.
            player.vsyncOffsetNs = defaultDisplayRefreshRateNs * 80 / 100
        } else {
            Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // When there is no display, both fields get the same negative sentinel.
            player.vsyncDurationNs = -9223372036854775807L
            player.vsyncOffsetNs = -9223372036854775807L
        }
    }

}
