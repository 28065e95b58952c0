/*
 * Restyles the email hint on every focus change. When the email field loses focus, it validates
 * the field and logs the trimmed address to analytics only if it is valid.
 */
package app.auth.ui

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class EmailFocusListener(private val owner: AccountCreateFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        owner.updateHintColor(hasFocus, owner.binding.inputLayoutEmail, view as TextInputEditText)

        if (!hasFocus) {
            owner.validateField("email")

            // emailValid is read after validateField, so it reflects the text just checked.
            if (owner.emailValid) {
                owner.analyticsSink?.logCustomEventWithProperty(
                        "email_entered",
                        "email_address",
                        owner.binding.inputEmail.text.toString().trim()
                )
            }
        }

    }

}
