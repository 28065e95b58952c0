/*
 * Carries out picker navigation on a held activity; refresh releases it, so later calls do
 * nothing.
 */
package auth.picker

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity

class MvpdPickerNavigator :
    PickerNavigator {
    var activity: MvpdPickerActivity? = null

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun finishWithResult() {
        activity?.run {
            setResult(42)
            finish()
        }
    }

    override fun refresh() {
        activity = null
    }
}
