/*
 * Navigation contract: opens playback for a program queue and takes a DTC error flag.
 */
package app.dtc.transition

import app.media.program.ProgramQueue
import app.ui.Reloadable

interface ThirdCardTransitionRouter: Reloadable {
    fun navigateToPlayer(programQueue: ProgramQueue, isDTCError: Boolean)
}
