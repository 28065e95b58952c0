/*
 * Recolours the email field's floating hint when focus changes. The hint is grey when the field is
 * empty and unfocused and white otherwise, so a filled or active field keeps a bright label.
 */
package app.auth.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.brideria.nesnplayer.R

class EmailFocusChangeListener(
    val hostRef: AccountLoginFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val binding = hostRef.binding
        val layout = binding.emailLayout
        val editText = view as TextInputEditText
        val colorRes = if (editText.text.toString().isEmpty() && !hasFocus)
            R.color.grey else R.color.white
        // The update is skipped once the fragment is no longer added, since requireContext would
        // throw then.
        if (hostRef.isAdded) {
            layout.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(hostRef.requireContext(), colorRes))
            )
        }
    }
}
