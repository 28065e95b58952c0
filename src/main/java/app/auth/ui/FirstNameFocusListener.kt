/*
 * Restyles the first-name hint on each focus change and validates the field under key "first" when
 * focus leaves it.
 */
package app.auth.ui

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class FirstNameFocusListener(private val owner: AccountCreateFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        owner.updateHintColor(hasFocus, owner.binding.inputLayoutFirstName, view as TextInputEditText)

        if (!hasFocus) {
            owner.validateField("first")
        }

    }

}
