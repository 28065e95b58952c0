/*
 * Logs any search request error at error level under the presenter's tag.
 */
package app.search

import android.util.Log

internal class ErrorHandler(private val presenter: SearchablePresenter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Log.e("SearchablePresenter", "onError: $throwable")
    }
}
