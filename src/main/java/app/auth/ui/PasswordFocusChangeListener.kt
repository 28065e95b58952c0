package app.auth.ui

import android.content.res.ColorStateList
import android.view.View
import colors.ColorResources
import com.brideria.nesnplayer.R

/**
 * The password field's own hint is cleared on focus so it does not duplicate the layout hint.
 */
class PasswordFocusChangeListener(
    val hostRef: SignInFragment
) : View.OnFocusChangeListener {

    /**
     * Unlike the email listener, this does not check isAdded, so requireContext can throw after
     * detach.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val c = SignInFragment.FLAG
        val p = hostRef.binding
        p.inputPasswordLayout.hint = hostRef.getString(R.string.password_label)
        if (hasFocus) {
            p.inputPassword.hint = ""
        }
        val colorRes = if (p.inputPassword.text.toString().isEmpty() && !hasFocus)
            R.color.grey else R.color.white
        p.inputPasswordLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(ColorResources.ColorLookup.getColor(hostRef.requireContext(), colorRes))
        )
    }
}
