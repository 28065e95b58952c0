/*
 * Dialog button listener that reports true to the callback before dismissing the dialog, mirroring
 * CancelClickListener.
 */
package app.ui.dialog2

import android.content.DialogInterface

class ConfirmClickListener(
    private val callBack: (Boolean) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callBack(true)
        dialog.dismiss()
    }
}
