package app.auth.ui

import android.view.View
import app.account.signout.SignOutFragment
import app.account.signout.SignOutObserver
import app.email.callback.EmailSessionStore
import app.email.callback.SessionCleaner
import app.email.callback.SessionRecord
import app.email.callback.TokenCleaner
import com.amplifyframework.rx.RxAmplify
import com.facebook.FacebookSdkNotInitializedException
import com.google.android.gms.internal.ads.qq0
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.search.SearchableActivity
import java.io.File
import prefs.PreferenceStore
import rxcompletable.MappedCompletable
import rxcompletable.SourceWrapper
import rxfuse.CompletableBridge
import rxobservers.ObserverAdapter
import rxoperators.MappingOperator

/**
 * One listener type serves several screens; id selects the branch, and hostRef must be the host
 * that branch casts to, or the cast throws ClassCastException.
 */
class AccountClickListener(
    val hostRef: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val a = hostRef as AccountActivity
                val c = AccountActivity.UNSET_FLAG
                a.finish()
            }
            // Sign-out order: notify the listener, clear the email session and provider sessions,
            // log, delete cached profile files, sign out of Amplify, then finish the activity.
            1 -> {
                val f = hostRef as SignOutFragment
                val c = SignOutFragment.initialValue
                f.signOutListener?.onSignOut()
                try {
                    // Token and session clearing and disabling express login run only when an
                    // email session exists.
                    if (EmailSessionStore.current() != null) {
                        val preferenceStore = PreferenceStore.getInstance()
                        TokenCleaner.getInstance().setCurrent(null, true)
                        val creator = SessionRecord.CREATOR
                        SessionCleaner.getInstance().setCurrent(null, true)
                        val editor = preferenceStore.preferences.edit()
                        editor.putBoolean("express_login_allowed", false)
                        editor.apply()
                    }
                    // Runs for every sign-out, even without an email session; a
                    // FacebookSdkNotInitializedException here is swallowed.
                    f.clearProviderSessions()
                } catch (e: FacebookSdkNotInitializedException) {
                    // The provider SDK is not set up; there is no provider session to clear.
                }
                f.analytics?.logButtonSelect("sign_out")
                // If context is null the path becomes "null/...", so the delete finds nothing and
                // returns false.
                File("${f.context?.filesDir}/bc_profile_id").delete()
                File("${f.context?.filesDir}/bc_cache").delete()
                val signOut = RxAmplify.Auth.signOut()
                val operation = qq0.m
                // A CompletableBridge exposes its source directly; any other completable is
                // wrapped first.
                val source = if (signOut is CompletableBridge) {
                    signOut.toSource()
                } else {
                    SourceWrapper<Any>(signOut)
                }
                val mapped = MappingOperator<Any>(source, operation)
                val completable = MappedCompletable<Any>(mapped)
                completable.subscribe(ObserverAdapter(SignOutObserver()))
                // Finishing does not wait for the sign-out completable; the observer handles its
                // outcome.
                f.activity?.finish()
            }
            else -> {
                val a = hostRef as SearchableActivity
                val c = SearchableActivity.FLAG
                a.onBackPressed()
            }
        }
    }
}
