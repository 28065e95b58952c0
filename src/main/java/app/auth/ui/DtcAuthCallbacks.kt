/*
 * Refreshable callbacks for clearing the session and checking whether travel rights are active.
 */
package app.auth.ui

import app.ui.Refreshable

interface DtcAuthCallbacks : Refreshable {
    fun clearSession()

    fun isTravelRightsActive(): Boolean
}
