/*
 * Provides the screen's interactor, whose cleanup does nothing.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import javax.inject.Inject

class ScoreTeamInteractor @Inject constructor() : ScoreTeamContract.Interactor {

    override fun cleanUp() {
    }
}
