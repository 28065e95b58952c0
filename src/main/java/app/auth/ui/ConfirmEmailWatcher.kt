/*
 * Switches the first button of AccountConfirmEmailActivity between its enabled and disabled look
 * as the watched text becomes empty or non-empty.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity

class ConfirmEmailWatcher(
    val activity: AccountConfirmEmailActivity
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any non-empty text, even a single space, enables the button. Enabled shows white text on
        // the blue selector, and disabled shows translucent dark text on the white selector.
        val isEnabled = s.toString().isNotEmpty()
        // binding must be set on the activity before the text changes, or the !! throws.
        activity.binding!!.firstButton.isEnabled = isEnabled
        val textColor = if (isEnabled) R.color.white else R.color.account_black_trans_e6
        val background = if (isEnabled) {
            R.drawable.blue_button_selector
        } else R.drawable.white_trans_button_selector
        activity.binding!!.firstButton.setTextColor(
            ContextCompat.getColor(activity, textColor)
        )
        activity.binding!!.firstButton.background = ContextCompat.getDrawable(activity,background)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
