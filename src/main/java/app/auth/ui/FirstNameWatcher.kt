/*
 * On each edit, revalidates the "first" field of the sign-up fragment, then re-runs its submit
 * check; the other two callbacks do nothing.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher

class FirstNameWatcher(
    val fragment: AccountCreateFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.validateField("first")
        AccountCreateFragment.enableSubmitIfValid(fragment)
    }

    override fun afterTextChanged(s: Editable?) {}
}
