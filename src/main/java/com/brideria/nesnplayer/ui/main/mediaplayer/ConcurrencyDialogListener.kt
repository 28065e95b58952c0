/*
 * Dismisses the clicked dialog, then runs the optional callback when one is present.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.content.DialogInterface

class ConcurrencyDialogListener(private val callBack: (() -> Unit)?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callBack?.invoke()
    }
}
