/*
 * Interactor with no injected dependencies; its cleanUp releases nothing.
 */
package com.brideria.nesnplayer.ui.main.bets

import javax.inject.Inject

class BetsInteractor @Inject constructor(
) : BetsContract.Interactor {

    override fun cleanUp() {

    }
}
