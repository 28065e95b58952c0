/*
 * Router holding an injected MainActivity; exit does nothing, and cleanUp drops the activity
 * reference.
 */
package com.brideria.nesnplayer.ui.main.bets

import com.brideria.nesnplayer.ui.main.MainActivity

import javax.inject.Inject

class BetsRouter @Inject constructor() : BetsContract.Router {

    @JvmField @Inject var mainActivity : MainActivity? = null

    override fun exit() {

    }

    override fun cleanUp() {
        mainActivity = null
    }
}
