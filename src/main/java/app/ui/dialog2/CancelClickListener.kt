/*
 * Dialog button listener that reports false to the callback, then dismisses the dialog.
 */
package app.ui.dialog2

import android.content.DialogInterface

class CancelClickListener(
    private val callBack: (Boolean) -> Unit,
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callBack(false)
        dialog.dismiss()
    }
}
