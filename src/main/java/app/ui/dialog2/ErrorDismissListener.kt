/*
 * Click listener that dismisses the dialog and then calls an optional callback; with a null
 * callback it only dismisses.
 */
package app.ui.dialog2

import android.content.DialogInterface

/**
 * Button of the error dialog's OK button: dismisses the dialog, then runs the caller's action, if any.
 */
class ErrorDismissListener(
    private val action: (() -> Unit)?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action?.invoke()
    }
}
