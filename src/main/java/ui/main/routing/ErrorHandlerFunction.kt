/*
 * Turns a presenter contract into a Throwable callback that hands every error to
 * MainPresenter2.onError. The receiver must actually be a MainPresenter2, or the cast throws.
 */
package ui.main.routing

import com.brideria.nesnplayer.ui.main.MainPresenter2
import com.brideria.nesnplayer.ui.main.MainPresenterContract

class ErrorHandlerFunction(private val receiver: MainPresenterContract) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        (receiver as MainPresenter2).onError(error)
    }
}
