/*
 * Handles clicks for two unrelated screens, with kind choosing the branch. One branch logs a
 * location skip and passes false to the fragment's listener. The other logs the tap, hides the
 * keyboard and confirms sign-up through Amplify with the email and typed code. That request is
 * subscribed on the IO scheduler, and the result goes to SignUpCallback and the error to
 * ConfirmErrorCallback.
 */
package app.onboarding.screens

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import com.brideria.nesnplayer.ui.main.account.ConfirmErrorCallback
import com.brideria.nesnplayer.ui.main.account.SignUpCallback
import com.brideria.nesnplayer.ui.LocationServiceFragment
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * kind 0 expects a LocationServiceFragment as target; any other value expects an
 * AccountConfirmEmailActivity. A wrong pairing throws ClassCastException on click.
 */
internal class ScreenClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LocationServiceFragment
                fragment.analyticsProvider?.logAppButtonEvent("skip_location_services")
                fragment.listener?.doesUserAllowLocation(false)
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

                // binding!! throws if the activity has no binding yet. The typed code is trimmed
                // before sending, so " 12 " is sent as "12".
                val codeStr = activity.binding!!.inputField.text.toString().trim()
                // No observeOn is applied, so this chain does not move the callbacks back to the
                // main thread.
                RxAmplify.Auth.confirmSignUp(activity.email, codeStr)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ConsumerSingleObserver(SignUpCallback(activity), ConfirmErrorCallback(activity)))
            }
        }
    }
}
