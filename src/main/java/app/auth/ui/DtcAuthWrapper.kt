/*
 * Adapts DtcAuthManager to DtcAuthCallbacks: clearSession goes to the held instance, the
 * travel-rights check goes to a static manager call, and refresh only nulls the cached
 * WatchLandingApi state.
 */
package app.auth.ui

import app.api.watch.WatchLandingApi
import app.auth.dtc.DtcAuthManager

class DtcAuthWrapper(
    val dtcAuth: DtcAuthManager
) : DtcAuthCallbacks {
    var state: WatchLandingApi? = null

    override fun clearSession() {
        dtcAuth.clearSession()
    }

    override fun isTravelRightsActive(): Boolean = DtcAuthManager.isTravelRightsActive()

    /**
     * Drops the state it holds; the wrapped manager stays.
     */
    override fun refresh() {
        state = null
    }
}
