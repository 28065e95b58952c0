/*
 * Click handler with two modes chosen by type: 0 runs account creation from AccountCreateFragment,
 * and any other value toggles a league favourite on FavoritePickFragment. target must match the
 * fragment class for its mode, or the cast throws. Sign-up reads the form, sends email and first
 * name as user attributes, and hands the asynchronous result to success and failure consumers.
 */
package app.auth.ui

import android.view.View
import config.RemoteConfigHolder
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.BaseFragment
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.rx.RxAmplify

class SignUpClickListener(
        private val target: BaseFragment,
        private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (type) {

            0 -> {
                val fragment = target as AccountCreateFragment
                fragment.analyticsTracker?.logButtonSelect("create_account_go")
                fragment.showProgress()
                // The button is disabled and made unclickable before the request so further taps
                // cannot start a second sign-up; it is not re-enabled here.
                fragment.binding.signUpBtn.isEnabled = false
                fragment.binding.signUpBtn.isClickable = false
                // Tracking token from remote config; a missing config or token skips tracking.
                val trackEvent = RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.click_create_account
                if (trackEvent != null) {
                    fragment.presenter.interactor?.trackEvent(trackEvent)
                }
                val username = fragment.binding.inputEmail.text.toString().trim()
                fragment.firstName = fragment.binding.inputFirstName.text.toString().trim()
                // The password is trimmed like the other fields, so leading and trailing spaces
                // are dropped before sign-up.
                val password = fragment.binding.inputPassword.text.toString().trim()
                // The email serves both as the username and as the email attribute.
                val userAttributes = mapOf(
                        AuthUserAttributeKey.email() to username,
                        AuthUserAttributeKey.givenName() to fragment.firstName,
                )

                // The request runs on the io scheduler. ConsumerSingleObserver routes success to
                // SignUpSuccessConsumer with the credentials and any error to
                // SignUpFailureConsumer2.
                RxAmplify.Auth.signUp(
                        username,
                        password,
                        AuthSignUpOptions.builder()
                                .userAttributes(
                                        userAttributes.entries.map { (key, value) -> AuthUserAttribute(key, value) }
                                ).build()
                )
                        .subscribeOn(Schedulers.io())
                        .subscribe(ConsumerSingleObserver(
                                SignUpSuccessConsumer(fragment, username, password),
                                SignUpFailureConsumer2(fragment),
                        ))
            }

            else -> {
                val fragment = target as FavoritePickFragment
                // Toggles the fixed "premier_league" key, then refreshes the list so the change
                // shows.
                FavoritesHelper.toggleLeagueFavorite("premier_league")
                fragment.refreshTeamsAndLeagues()
            }

        }

    }

}
