/*
 * Presenter for the sign-out screen. It reads email and user id from AppPreferences, uses an
 * AccountDeleter for entitlement, deletion and session clearing, and pushes subscription details
 * to a SignOutView. onPlaybackStop nulls its collaborators, after which interactor-backed calls
 * return false or do nothing.
 */
package app.account.signout

import android.util.Log
import app.coroutines.CoroutineAwait
import io.reactivex.disposables.CompositeDisposable
import app.live.auth.LiveAuthInterimItem
import app.schedule.Schedulers
import app.settings.AppPreferences
import app.ui.PlaybackListener
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import java.util.concurrent.CancellationException

internal interface SignOutPresenter : PlaybackListener {
	fun hasActiveEntitlement(): Boolean
	suspend fun confirmDeletion(): Boolean
	fun release()
	fun refresh()
}

internal class SignOutPresenterImpl : SignOutPresenter, MainNavigator.BackHandler {

    private val disposables = CompositeDisposable()

    lateinit var scheduleProvider: Schedulers

    lateinit var castSessionManager: CastSessionManager

    var interactor: AccountDeleter? = null

    var navigator: Navigator? = null

    var userSession: AppPreferences? = null

    var tvAuthView: SignOutView? = null

    /**
     * False when no interactor is attached, so the fragment then goes straight to the delete
     * confirmation.
     */
    override fun hasActiveEntitlement(): Boolean = interactor?.isSignedIn() ?: false

    /**
     * Needs interactor and navigator to be set, since both are dereferenced with !!. After
     * dispose, the CompositeDisposable immediately disposes anything added later.
     */
    override fun onPlaybackStop() {
        disposables.dispose()

        interactor!!.unregister()
        navigator!!.detach()

        interactor = null
        navigator = null
        tvAuthView = null
    }

    override fun onPlaybackStart() {
    }

    override fun handleBack() {
        navigator?.start()
    }

    /**
     * Returns true only when email, user id, interactor and the API call are all present and the
     * call completes without error; every other path returns false.
     */
    override suspend fun confirmDeletion(): Boolean {
        val email = userSession?.email
        val userId = userSession?.cognitoUserId

        if (email != null && userId != null) {
            val interactor = this.interactor
            if (interactor != null) {
                val deleteAccount = interactor.deleteAccount(userId, email)
                if (deleteAccount != null) {
                    val scheduler = scheduleProvider.io() ?: throw NullPointerException("scheduler is null")
                    val scheduledDeletion = deleteAccount.subscribeOn(scheduler)
                    try {
                        CoroutineAwait.awaitCompletable(scheduledDeletion)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("SignOutPresenter", "Error with: Delete Account", e)
                        return false
                    }
                    return true
                } else {
                    return false
                }
            }
        }

        return false
    }

    /**
     * Stops any active cast, clears the auth session, persists preferences, unregisters the
     * interactor and stops the navigator. Steps whose interactor, session or navigator is null are
     * skipped.
     */
    override fun release() {
        castSessionManager.let { caster ->
            when {
                caster.isConnected() -> caster.stopCasting()
            }
        }

        interactor?.run {
            clearLocalSession()
        }

        userSession?.persistSession()

        interactor?.apply {
            unregister()
        }

        navigator?.stop()
    }

    override fun refresh() {
        interactor?.authorize(LiveAuthInterimItem()) { pair, liveTVAuthInterimItem ->
            if (pair.first && !liveTVAuthInterimItem.subscriptionName.isNullOrBlank()) {
                tvAuthView?.updateSubscriptionInfo(
                    liveTVAuthInterimItem.subscriptionName, liveTVAuthInterimItem.subscriptionPrice, liveTVAuthInterimItem.subscriptionRenewal
                )
            }
        }
    }
}
