/*
 * Navigation actions for the provider picker, which is also Refreshable.
 */
package auth.picker

import app.ui.Refreshable

interface PickerNavigator : Refreshable {
    fun navigateBack()

    fun finishWithResult()
}
