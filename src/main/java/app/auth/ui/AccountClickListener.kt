/*
 * Handles clicks for three hosts picked by id: 0 closes the account screen, 1 signs the user out,
 * and any other id acts as back on the search screen. Sign-out releases the fragment's presenter,
 * clears any provider login and logs analytics. It then deletes two cached profile files and
 * starts an Amplify sign-out on the IO scheduler. The hosting activity is closed without waiting
 * for that sign-out to finish.
 */
package app.auth.ui

import android.view.View
import app.account.signout.SignOutFragment
import app.account.signout.SignOutObserver
import com.amplifyframework.rx.RxAmplify
import com.facebook.AccessToken
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginManager
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.search.SearchableActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class AccountClickListener(
    val hostRef: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val activity = hostRef as AccountActivity
                activity.finish()
            }
            1 -> {
                val fragment = hostRef as SignOutFragment
                // The presenter is released before the session is cleared, and the call is skipped
                // when the presenter is null.
                fragment.presenter?.release()
                try {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        // The provider SDK's log-out clears its token and profile and disables
                        // express login.
                        LoginManager.getInstance().logOut()
                    }
                    fragment.startGoogleSignIn()
                } catch (e: FacebookSdkNotInitializedException) {
                    // The provider SDK is not set up; there is no provider session to clear.
                }
                fragment.analytics?.logButtonSelect("sign_out")
                File("${fragment.context?.filesDir}/bc_profile_id").delete()
                File("${fragment.context?.filesDir}/bc_cache").delete()
                // The sign-out Completable does nothing until it is subscribed. SignOutObserver
                // then receives its completion or error on the IO scheduler.
                val signOut = RxAmplify.Auth.signOut()
                val completable = signOut.subscribeOn(Schedulers.io())
                completable.subscribe(SignOutObserver())
                fragment.activity?.finish()
            }
            else -> {
                val activity = hostRef as SearchableActivity
                activity.onBackPressed()
            }
        }
    }
}
