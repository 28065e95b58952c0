/*
 * Handles back presses by calling the activity's onBackPressed; does nothing without an activity.
 */
package app.watch

import app.landing2.BaseNavigator

class BackPressHandler : BaseNavigator(), BackPressListener {
    override fun handleBackPress() {
        activity?.onBackPressed()
    }
}
