/*
 * Provides the screen's router, whose cleanup does nothing.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import javax.inject.Inject

class ScoreTeamRouter @Inject constructor() : ScoreTeamContract.Router {

    override fun cleanUp() {
    }
}
