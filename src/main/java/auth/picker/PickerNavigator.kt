package auth.picker

import app.ui.Reloadable

/**
 * Handles leaving the picker, either by going back or by finishing with a result.
 */
interface PickerNavigator : Reloadable {
    fun navigateBack()

    fun finishWithResult()
}
