/*
 * Handles two kinds of click: in a password field it switches between masked and plain text,
 * restores the cursor and refreshes the field; on the account screen it logs contact_us and opens
 * the contact URL from remote config.
 */
package ui.listener

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import config.RemoteConfigHolder

/**
 * branch 0 toggles password visibility; any other value opens the contact link.
 */
class PasswordToggleClickListener(val target: Any, val branch: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val field = target as PasswordField
                // No input means nothing happens, refresh included.
                val input = field.input ?: return
                // Read before the switch; a value of -1 means no selection and is not restored.
                val selection = input.selectionEnd
                // Masked text becomes plain; plain text, or any other transformation, becomes
                // masked.
                if (input.transformationMethod is PasswordTransformationMethod) {
                    input.transformationMethod = null
                } else {
                    input.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Keep the cursor where it was after the text is re-rendered.
                if (selection >= 0) {
                    input.setSelection(selection)
                }
                field.refresh()
            }

            else -> {
                val activity = target as AccountActivity
                val tracker = activity.analytics
                tracker?.logButtonSelect("contact_us")
                activity.presenter.openWeb(RemoteConfigHolder.getContactUrl())
            }
        }
    }
}
