/*
 * Adapts one owner object to four callback interfaces. Each callback casts owner to the type it
 * needs, so an owner of any other type makes that callback throw ClassCastException.
 */
package video.auth

import android.util.Log
import android.view.Surface
import app.auth.dtc.VideoAuth
import checks.CheckedCalls
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.vr.BitmovinSurfaceListener
import events.EventListener
import mapping.Mappers
import outcome.Outcome
import results.ResultCallback
import results.ResultValue

class SurfaceAuthHandler(val owner: Any) : Mappers.Mapper, ResultCallback, BitmovinSurfaceListener, EventListener {

    /**
     * logout runs before the outcome is checked. Only a successful handle is acknowledged; a
     * failure is just logged.
     */
    override fun onResult(handle: Outcome.Handle) {
        (owner as VideoAuth).logout()
        when (handle.hasFailed()) {
            true -> Log.e("VideoAuth", "Logout MVPD fail")
            else -> {
                handle.acknowledge(1)
            }
        }
    }

    override fun onSurfaceChanged(surface: Surface) {
        PlayerView.c(owner as PlayerView, surface)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any  = CheckedCalls.invokeChecked(owner as (Any?) -> Any?, "\$tmp0", input, "p0", input) as ResultValue
}
