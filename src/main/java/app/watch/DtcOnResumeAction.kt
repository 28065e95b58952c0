/*
 * Callback that takes a qq.k_2 and an interim item. While the just-open preference is true, it
 * clears that preference and, for a past-due item, may start DTCCustomFailureActivity. The view
 * reloads on every call.
 */
package app.watch

import android.content.Intent
import android.util.Log
import app.config.RemoteConfigHolder
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity

class DtcOnResumeAction(val presenter: WatchPresenter) : Function2<qq.k_2, LiveAuthInterimItem, Unit> {
    override fun invoke(p1: qq.k_2, liveInterimItem: LiveAuthInterimItem) {
        Log.w("DTC call in onResume", "DTC call made")

        val preferences =
            presenter.getAppPreferences().preferences
        if (preferences.getBoolean(
                "pref_key_just_open",
                false
            )
        ) {
            // The flag is cleared before the past-due check, so this branch runs once each time
            // the flag is set, even when the item is not past due.
            preferences.edit().putBoolean("pref_key_just_open", false).apply()
            if (liveInterimItem.isPastDue) {
                presenter.getAppPreferences().let {
                    val messagePopupTimes =
                        it.getMessagePopupTimes()
                    it.setMessagePopupTimes(messagePopupTimes + 1)
                    // Compares the count read before the increment. With a maximum of 3, stored
                    // counts 0, 1 and 2 open the screen and 3 onward do not, but the counter still
                    // rises each time.
                    if (messagePopupTimes < RemoteConfigHolder.getMaxPopupTimes()) {
                        val intent = Intent(
                            presenter.getHostActivity(),
                            DTCCustomFailureActivity::class.java
                        )
                        presenter.getHostActivity().startActivity(intent)
                    }
                }
            }
        }
        presenter.view?.onReload()
    }
}
