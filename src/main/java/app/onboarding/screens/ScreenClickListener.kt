package app.onboarding.screens

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.d_2
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import com.brideria.nesnplayer.ui.main.account.ConfirmErrorCallback
import com.brideria.nesnplayer.ui.main.account.SignUpCallback
import reactive.SignInConsumer
import strings.StringUtils

/**
 * kind 0 expects a LocationServicesFragment as target; any other value expects an
 * AccountConfirmEmailActivity. A wrong pairing throws ClassCastException on click.
 */
internal class ScreenClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LocationServicesFragment
                fragment.analytics?.logButtonSelect("skip_location_services")
                // Skipping reports the permission result as not granted.
                fragment.callback?.onResult(false)
            }
            else -> {
                val activity = target as AccountConfirmEmailActivity
                activity.analytics?.logButtonSelect("verify_account_confirm")
                // Hide the keyboard; failures are ignored.
                try {
                    val inputMethodManager =
                        activity.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (e: Exception) {
                }

                // The entered code is trimmed before submission; binding must be non-null here or
                // the click throws.
                val codeStr = StringUtils.trim(activity.binding!!.inputField.text.toString()).toString()
                // Confirms sign-up for the activity's email; success and failure are passed to the
                // activity's callbacks.
                RxAmplify.Auth.confirmSignUp(activity.email, codeStr)
                    .b(d_2.q)
                    .c(SignInConsumer(SignUpCallback(activity), ConfirmErrorCallback(activity)))
            }
        }
    }
}
