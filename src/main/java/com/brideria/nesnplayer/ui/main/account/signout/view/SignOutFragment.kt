/*
 * Shows the sign-out screen and, when it is tapped, runs a full sign-out. The listener first signs
 * out of Facebook (only if a token exists), then Google, and Cognito when the new login flag is
 * set. It then logs an analytics event and lets the presenter clear stored account data and open
 * login. Last, it detaches the push named user and deletes two cached files. Injection must finish
 * before onViewCreated, because the Google step reads the lateinit appConfig.
 */
package com.brideria.nesnplayer.ui.main.account.signout.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.amplifyframework.core.Amplify
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.common.Constants
import app.config2.AppConfig
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import com.urbanairship.UAirship

import java.io.File

import javax.inject.Inject

class SignOutFragment : BaseFragment(), SignOutContract.View {

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Set to null in onDestroyView after its cleanup runs, so later safe calls on it do nothing.
     */
    @Inject
    @JvmField
    var presenter: SignOutContract.Presenter? = null
    @Inject
    @JvmField
    var analyticsProvider: AnalyticsProvider? = null
    @Inject
    @JvmField
    var preferencesProvider: PreferencesProvider? = null


    /**
     * Both views are assigned in onViewCreated. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signOutTextView: TextView
    private lateinit var loggedInTextView: MaterialTextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(
            R.layout.fragment_signout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loggedInTextView = view.findViewById(R.id.txt_signOut_logged_description)
        signOutTextView = view.findViewById(R.id.signOut_textView)
        signOutTextView.setOnClickListener {
            if(AccessToken.getCurrentAccessToken() != null){
                LoginManager.getInstance().logOut()
            }
            logoutGmail()
            // With the new login flow, Cognito sign-out also runs on click; the result is only logged.
            if (Constants.NEW_LOGIN_FLAG) {
                signOutCognito()
            }
            analyticsProvider?.logAppButtonEvent("sign_out")
            // The presenter starts login and finishes the activity, but neither call is
            // synchronous. The rest of this listener, including the file deletions, still runs
            // afterwards.
            presenter?.onSignOutClickedRequested()
            signOutElriFen()
        }
        setEmail()
    }

    private fun signOutCognito() {
        // This call returns at once. Navigation to login does not wait for either callback.
        Amplify.Auth.signOut(
            { Log.i("AuthQuickstart", "Signed out successfully") },
            { error -> Log.e("AuthQuickstart", "Sign out failed", error) }
        )
    }

    private fun signOutElriFen() {
        val airship = UAirship.shared()
        val namedUser = airship.namedUser
        // A null named-user id removes the link between this device's push channel and the
        // signed-in user.
        namedUser.id = null
        // File.delete returns false rather than throwing when the file is missing, so these steps
        // do nothing if no cache exists.
        File(context?.filesDir.toString() + "/bc_profile_id").delete()
        File(context?.filesDir.toString() + "/bc_cache").delete()
    }

    override fun onDestroyView() {
        // Cleanup runs before the reference is dropped and before super.onDestroyView, so the
        // presenter can still reach its interactor and router.
        presenter?.onCleanUpRequested()
        presenter = null
        super.onDestroyView()
    }

    private fun setEmail() {
        // The email is appended on a new line below the label from the layout. Each new view
        // starts from freshly inflated text, so the email is added once per view.
        loggedInTextView.text = loggedInTextView.text.toString() + "\n" + preferencesProvider?.loggedInEmail
    }

    private fun logoutGmail() {
        // The Task returned by signOut is not observed, so the tap continues without waiting for
        // the Google sign-out to finish.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(appConfig.getServerClientId())
                .requestEmail()
            .build()
        GoogleSignIn.getClient(requireActivity(), gso).signOut()
    }

    companion object {

        fun newInstance(): SignOutFragment {
            val signOutFragment = SignOutFragment()
            // The bundle is empty, but attaching it gives the fragment a non-null arguments
            // object.
            val args = Bundle()
            signOutFragment.arguments = args
            return signOutFragment
        }
    }
}
