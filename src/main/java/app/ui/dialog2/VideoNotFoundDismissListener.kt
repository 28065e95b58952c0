/*
 * Dismisses the clicked dialog, then invokes the optional callback; when none was given, the click
 * only closes it.
 */
package app.ui.dialog2

import android.content.DialogInterface

/**
 * Button of the video-not-found dialog's button: dismisses the dialog, then runs the caller's action, if any.
 */
class VideoNotFoundDismissListener(
    private val action: (() -> Unit)?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action?.invoke()
    }
}
