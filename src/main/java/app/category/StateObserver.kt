/*
 * Reloadable callback that receives a nullable program queue and a nullable auth item.
 */
package app.category

import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgramQueue
import app.ui.Reloadable

interface StateObserver : Reloadable {
    fun onStateChanged(
        learnMoreList: VodProgramQueue?,
        callingPackage: LiveAuthInterimItem?,
    )
}
