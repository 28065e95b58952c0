/*
 * LoadingView for the scores host, adding finish, which the presenter calls after a deep link.
 */
package app.scores2

import app.ui.LoadingView

interface ScoresHostView : LoadingView {

    fun finish()
}
