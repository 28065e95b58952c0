/*
 * Manages the password field's placeholder, hint colour and validation on focus changes. The
 * layout's floating hint is always cleared, so the placeholder lives on the input itself: hidden
 * while focused, shown when unfocused.
 */
package app.auth.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R

class PasswordFocusListener(private val owner: AccountCreateFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        owner.binding.inputPasswordLayout.hint = ""
        owner.binding.inputPassword.hint = owner.getString(R.string.password_hint)

        if (hasFocus) {
            // Clears the placeholder set just above so a focused field is blank for typing.
            owner.binding.inputPassword.hint = ""
        }

        if (!hasFocus) {
            if (owner.binding.inputPassword.text.toString().isEmpty()) {
                owner.binding.inputPassword.hint = owner.getString(R.string.password_hint)
            }
        }

        // Grey only for an empty, unfocused field; for example, a focused empty field or an
        // unfocused field with text both give white.
        val colorId =
                if (owner.binding.inputPassword.text.toString().isEmpty() && !hasFocus) {
                    R.color.grey
                } else {
                    R.color.white
                }

        // Skipped when the fragment has no context, which leaves the previous hint colour in
        // place.
        owner.context?.let {
            owner.binding.inputPasswordLayout.defaultHintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(it, colorId))
        }

        if (!hasFocus) {
            owner.validateField("pwd")
        }

    }

}
