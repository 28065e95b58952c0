/*
 * Fulfils the router contract; its cleanup has nothing to release.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import javax.inject.Inject

class ScoreDetailsRouter @Inject
constructor() : ScoreDetailsContract.Router {

    override fun cleanUp() {
    }
}
