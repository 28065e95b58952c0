/*
 * Shows a parsed error on the owner's screen only while owner.errorState is non-null.
 */
package app.scores

import gk.ErrorParser

class OnErrorFunction(
    private val owner: ScoresPresenter2
) : (Throwable) -> Any? {


    override fun invoke(it: Throwable) {
        if (owner.errorState != null) {
            owner.screen?.showError(ErrorParser.parse(it))
        }
    }
}
