/*
 * Reacts to a concurrency error from an Rx stream: it shows the presenter's error dialog with a
 * callback that calls performBackPressed, then logs the event.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.utilities.resource.ViewUtils

import io.reactivex.functions.Consumer

/**
 * Consumer class for concurrency error
 */
class ConcurrencyErrorConsumer(private val presenter: MediaPlayerPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // The dialog appears only while the activity is alive and the device is online; the log
        // line runs in every case.
        if (!presenter.activity.isDestroyed && ViewUtils.isOnline(presenter.activity)) {
            presenter.concurrencyDialog(
                presenter.activity.getString(R.string.error_occured),
                presenter.activity.getString(R.string.can_not_play_error_concurrency)
            ) {
                presenter.performBackPressed()
            }
        }
        Log.d("concurrency tag", "concurrency exception is thrown")
    }
}
