/*
 * Handles the outcome of a live token check. When the pair's first element is true, it marks
 * playback as cached-playable and shows the auth item's details. Otherwise it logs the expired
 * token.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.live.auth.LiveAuthInterimItem

class ExpiredTokenHandler internal constructor(private val presenter: BitmovinPlayerPresenter) :
    Function2<Pair<*, *>, LiveAuthInterimItem, Unit> {

    override fun invoke(pair: Pair<*, *>, liveTVAuthInterimItem: LiveAuthInterimItem) {
        if (pair.first as Boolean) {
            // The flag and the view update run on the main dispatcher, so invoke returns without
            // waiting for them.
            CoroutineScope(Dispatchers.Main).launch {
                this@ExpiredTokenHandler.presenter.isPlayableCached = true
                this@ExpiredTokenHandler.presenter.mainView.showDetails(liveTVAuthInterimItem)
            }
        } else {
            Log.e("BitmovinPlayer", "expired Playback Token: $liveTVAuthInterimItem")
        }
    }
}
