/*
 * Click handler whose mode is set by kind. BACK sends the DebugActivity back, and any other value
 * logs the tap and resends the sign-up code for the AccountConfirmEmailActivity's email through
 * Amplify. target must be the activity type its kind expects, or the cast throws
 * ClassCastException.
 */
package ui.click.handlers

import android.view.View
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.ui.debug.DebugActivity
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import com.brideria.nesnplayer.ui.main.account.ResendCodeCallback
import com.brideria.nesnplayer.ui.main.account.ResendErrorCallback
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class BackOrResendClickListener(val target: AppCompatActivity, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) = when (kind) {
        BACK -> (target as DebugActivity).onBackPressed()
        else -> (target as AccountConfirmEmailActivity).run {
            analytics?.logButtonSelect("verify_account_resend_code")
            // The request is subscribed on the IO scheduler, and no observeOn follows, so the
            // callbacks are not moved to the main thread.
            RxAmplify.Auth.resendSignUpCode(email)
                .subscribeOn(Schedulers.io())
                .subscribe(ConsumerSingleObserver(ResendCodeCallback(this), ResendErrorCallback(this)))
        }
    }

    companion object {
        const val BACK = 0
    }

}
