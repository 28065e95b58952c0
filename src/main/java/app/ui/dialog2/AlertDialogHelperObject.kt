/*
 * Builds and shows alert dialogs that cannot be cancelled and have one button, and remembers the
 * latest one weakly so callers can ask, before showing another, whether it is still up.
 */
package app.ui.dialog2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brideria.nesnplayer.R
import java.lang.ref.WeakReference

/**
 * Error and information dialogs with one OK button. Only one such dialog is shown at a time:
 * canShowDialog says whether the last one has gone.
 */
object AlertDialogHelper {
    /**
     * Weak so a remembered dialog does not keep its activity alive; a collected or never-set
     * dialog counts as gone.
     */
    private var shown: WeakReference<AlertDialog>? = null

    /**
     * False while a dialog from this helper is still on screen, or when the context is an
     * activity that is finishing.
     */
    @JvmStatic
    fun canShowDialog(context: Context): Boolean {
        if (context is Activity && context.isFinishing) return false
        return shown?.get()?.isShowing != true
    }

    /**
     * JvmOverloads gives Java callers a three-argument form with no action.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialogWithAction(activity: Activity, title: String?, message: String?, action: (() -> Unit)? = null) {
        showDialog(activity, title, message, action)
    }

    /**
     * Shows a dialog that only its OK button closes; the action runs after it closes.
     */
    @JvmStatic
    fun showDialog(context: Context, title: String?, message: String?, action: (() -> Unit)?) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.general_ok_txt)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                action?.invoke()
            }
            .create()
        // showDialog never checks canShowDialog itself; the caller must, or a second dialog
        // appears and replaces the remembered one.
        shown = WeakReference(dialog)
        dialog.show()
    }
}
