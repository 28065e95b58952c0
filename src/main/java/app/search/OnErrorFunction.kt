/*
 * Logs errors from the search streams under the SearchablePresenter tag and shows nothing to the
 * user.
 */
package app.search

import android.util.Log

class OnErrorFunction(private val presenter: SearchPresenterContract) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {

        Log.e("SearchablePresenter", "onError: $error")
    }
}
