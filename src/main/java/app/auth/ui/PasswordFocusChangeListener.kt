/*
 * On each focus change, resets the password layout's floating label and colours it grey when the
 * input is empty and unfocused, white otherwise.
 */
package app.auth.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R

class PasswordFocusChangeListener(
    val hostRef: AccountLoginFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val binding = hostRef.binding
        binding.passwordLayout.hint = hostRef.getString(R.string.password_label)
        if (hasFocus) {
            // Clearing the inner hint on focus leaves only the layout's label visible, and nothing
            // here puts that hint back when focus leaves.
            binding.passwordInput.hint = ""
        }
        val colorRes = if (binding.passwordInput.text.toString().isEmpty() && !hasFocus)
            R.color.grey else R.color.white
        binding.passwordLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(hostRef.requireContext(), colorRes))
        )
    }
}
