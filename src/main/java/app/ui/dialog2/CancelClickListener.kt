package app.ui.dialog2

import android.content.DialogInterface

class CancelClickListener(
    private val callBack: (Boolean) -> Unit,
): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Reports false before dismissing, so the callback runs while the dialog is still open.
        callBack(false)
        di.dismiss()
    }
}
