/*
 * Dialog button listener that dismisses the dialog first, then starts the intent built by
 * installAction using the stored context.
 */
package app.ui.dialog2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

class ChromeInstallClickListener(
    private val installAction: (() -> Intent)?,
    private val context: Context
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Nothing is started when installAction is null.
        installAction?.invoke()?.let { chromeIntent ->
            context.startActivity(chromeIntent)
        }
    }
}
