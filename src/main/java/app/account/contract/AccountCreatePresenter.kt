package app.account.contract

import android.app.Activity
import analytics2.BrazeTracker
import app.settings.AppPreferences
import app.user.repository.UserModelRepo

/**
 * The create-account tab's presenter as AccountCreateFragment calls it: the hosting activity, the
 * preferences and user store the new account is recorded in, the router to the confirm-email
 * screen and the interactor (Adjust events, session refresh).
 */
class AccountCreatePresenter(
    val activity: Activity,
    val preferencesProvider: AppPreferences,
    val userModelRepo: UserModelRepo,
    val brazeTracker: BrazeTracker,
    val router: AccountCreateRouter,
    var interactor: AccountCreateInteractor?
)
