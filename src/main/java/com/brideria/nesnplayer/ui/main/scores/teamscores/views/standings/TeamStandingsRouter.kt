/*
 * Provides an injectable TeamStandingsContract.Router with no state, whose cleanUp releases
 * nothing.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import javax.inject.Inject

class TeamStandingsRouter @Inject constructor() : TeamStandingsContract.Router {
    /**
     *
     * Method: cleanUp
     */
    override fun cleanUp() {
    }
}
