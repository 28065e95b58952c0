/*
 * Handles the sign-in tap: it locks the button, shows progress and starts an asynchronous Amplify
 * sign-in whose result is left to the two consumers.
 */
package app.clicks

import android.view.View
import app.auth.ui.AccountLoginFragment
import app.auth.ui.SignInSuccessConsumer
import app.auth.ui.SignUpErrorConsumer
import com.amplifyframework.rx.RxAmplify
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The sign-in tab's button: with both fields valid it signs in with the typed email and password;
 * the tab's consumers post the outcome (LoginResult, or the error's text) to its handler.
 */
class LoginButtonClickListener(private val fragment: AccountLoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The button is disabled while a field is invalid; the same check guards the click.
        if (!(fragment.emailValid && fragment.passwordValid)) return
        fragment.analyticsInstance?.logButtonSelect("sign_in_go")
        // Both fields are trimmed, so leading or trailing spaces the user typed are never sent.
        fragment.email = fragment.binding.emailInput.text.toString().trim()
        fragment.password = fragment.binding.passwordInput.text.toString().trim()
        // Disabling the button before the request stops repeated taps from starting overlapping
        // sign-ins; nothing in this method enables it again.
        fragment.binding.loginButton.isEnabled = false
        fragment.binding.loginButton.isClickable = false
        fragment.showProgress()
        // subscribeOn moves the sign-in work onto an IO thread, so the consumers run off the main
        // thread unless they switch back themselves.
        RxAmplify.Auth.signIn(fragment.email, fragment.password)
            .subscribeOn(Schedulers.io())
            .subscribe(ConsumerSingleObserver(SignInSuccessConsumer(fragment, view), SignUpErrorConsumer(fragment)))
    }
}
