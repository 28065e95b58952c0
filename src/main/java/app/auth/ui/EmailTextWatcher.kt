/*
 * Re-validates the login email and refreshes the login button on every keystroke.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val owner: AccountLoginFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Validation runs first so updateLoginButton sees the current result.
        owner.validateInput("email")
        owner.updateLoginButton()
    }

}
