/*
 * Shows the sign-in screen and runs Google or Facebook login, then passes the resulting email to
 * the presenter. Tapping either provider button logs an analytics event and opens a dialog about
 * location use, and only its continue button starts the provider flow. Both flows return through
 * onActivityResult: the Google request code is handled here, and any other code goes to the
 * Facebook CallbackManager, whose success callback then fetches the email with a Graph request.
 * Each path records the email through ElriFenHelper, sets a channel id and calls loginRequested.
 * The FLAG_NEW_ACCOUNT argument picks the title texts and the analytics names for create versus
 * log in.
 */
package com.brideria.nesnplayer.ui.authentication.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.brideria.nesnplayer.R
import app.config2.AppConfig
import com.brideria.nesnplayer.providers.PermissionsProvider
import com.brideria.nesnplayer.ui.LocationServiceFragment
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import javax.inject.Inject

class AuthenticationFragment : BaseFragment(), AuthenticationContract.View, View.OnClickListener,
LocationServiceFragment.LocationServiceListener {

    /**
     * Injected but nullable; the login paths dereference it with !!, so a login result arriving
     * before injection would throw.
     */
    @Inject @JvmField var presenter: AuthenticationContract.Presenter? = null
    @Inject @JvmField var analyticsProvider: AnalyticsProvider? = null

    @Inject @JvmField var permissionsProvider: PermissionsProvider? = null

    var mGoogleSignInClient: GoogleSignInClient? = null

    @Inject lateinit var appConfig: AppConfig

    /**
     * Mirrors the FLAG_NEW_ACCOUNT argument and picks "create_account"/"register" names over
     * "log_in"/"login" names for analytics.
     */
    private var newAccountKey:Boolean = false

    /**
     * Created in onCreate and fed every activity result whose request code is not GMAIL_SIGN_IN.
     */
    var callbackManager: CallbackManager? = null

    /**
     * Request code that marks the Google sign-in result in onActivityResult; any other code is
     * treated as a Facebook result.
     */
    var GMAIL_SIGN_IN = 1000

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create();
        // Registered in onCreate, before any button can start a Facebook login, so the result that
        // callbackManager dispatches always finds this callback.
        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {

                        getFacebookEmail(loginResult)

                    }

                    override fun onCancel() {
                        Toast.makeText(activity, "Login Cancel", Toast.LENGTH_LONG).show()
                    }

                    override fun onError(exception: FacebookException) {

                        Toast.makeText(activity, exception.message, Toast.LENGTH_LONG).show()
                    }
                })

        arguments?.let {
            // A missing flag defaults to false, which means the log-in texts and names are used.
            newAccountKey = it.getBoolean("FLAG_NEW_ACCOUNT", false);
        }
    }

    /**
     * Sends an asynchronous Graph "me" request and handles the reply in the lambda, which may run
     * after the fragment has left its activity.
     */
    private fun getFacebookEmail(loginResult: LoginResult?) {
        val locationServiceFragment = LocationServiceFragment(appConfig)
        locationServiceFragment.listener = this

        // A null loginResult throws here; the Facebook success callback always passes a non-null
        // one.
        val request = GraphRequest.newMeRequest(loginResult!!.accessToken)
        { `object`, response ->
            when {
                // Only the error-free branch exists, so a failed Graph response produces no toast
                // and no presenter call.
                response?.error == null -> {
                    // A null object or an absent field gives an empty string, and that value still
                    // goes to updateUserEmail and the presenter.
                    val email = `object`?.optString("email").orEmpty()
                    val user_id = `object`?.optString("id").orEmpty()

                    // Skipped if the fragment has detached from its activity before the async
                    // response arrives.
                    val elriFenHelper = ElriFenHelper(activity ?: return@newMeRequest)
                    Toast.makeText(activity, "Email: $email", Toast.LENGTH_LONG).show()

                    // The previous-login flag is read before setChannelId runs and is passed
                    // unchanged to the presenter.
                    val isPreviousLogin = elriFenHelper.updateUserEmail(email)
                    elriFenHelper.setChannelId()

                    presenter!!.loginRequested(email, isPreviousLogin)
                }
            }
        }
        val parameters = Bundle()
        // Limits the Graph response to the email field that the lambda reads.
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAuthenticationLabel()
        initGmail()
        initFacebook()

        // The cast throws if the fragment has no activity; the screen name follows the same flag
        // as the title texts.
        analyticsProvider?.setScreenName(activity as Activity, if (newAccountKey) "create_account" else "log_in")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A result without data returns here, so neither the Google branch nor the Facebook
        // callback sees it.
        if (data == null) {
            return
        }

        if (requestCode == GMAIL_SIGN_IN) {

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, which sends control to the
                // catch below without calling the presenter.
                val account = task.getResult(ApiException::class.java)

                val elriFenHelper = ElriFenHelper(requireActivity())

                // The email is present because initGmail requests it; a null value would still
                // throw through !! and would not be caught as ApiException.
                val isPreviousLogin = elriFenHelper.updateUserEmail(account.email!!)
                elriFenHelper.setChannelId()
                elriFenHelper.getFavoriteLeagues()
                elriFenHelper.getFavoriteLeaguesName()
                elriFenHelper.getFavoriteTeams()
                elriFenHelper.getFavoriteTeamNames()

                presenter!!.loginRequested(account.email, isPreviousLogin)

            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                e.printStackTrace()
            }

        } else {

            // Hands the result to the Facebook SDK, which calls onSuccess, onCancel or onError as
            // registered in onCreate.
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun doesUserAllowLocation(allow: Boolean) {
        // Called by LocationServiceFragment with the user's choice, which is relayed to the
        // presenter unchanged.
        presenter!!.locationPermissionRequested(allow)
    }

    override fun showLocationDialog() {
        val locationServiceFragment = LocationServiceFragment(appConfig)
        // Setting the listener before showing the dialog routes its answer back to
        // doesUserAllowLocation.
        locationServiceFragment.listener = this
        locationServiceFragment.show(parentFragmentManager, LocationServiceFragment.TAG)
    }

    override fun onClick(v: View?) {

        if (v == null) return

        // Only the two provider buttons get this listener, and each logs a register or login event
        // depending on newAccountKey.
        when(v.id){
            R.id.login_google_button -> {
                analyticsProvider?.logAppButtonEvent(if(newAccountKey) "google_account_register" else "google_account_login")

            }
            R.id.login_facebook_button -> {
                analyticsProvider?.logAppButtonEvent(if(newAccountKey) "facebook_account_register" else "facebook_account_login")

            }
        }

        // The dialog opens for every non-null click, after the analytics event has been logged.
        alertLocationUsage(v)
    }

    override fun onDestroyView() {
        dialogProvider!!.onCleanUpRequested()
        super.onDestroyView()
    }

    private fun initAuthenticationLabel() {

        // All label setup sits inside this block, so a fragment created without arguments keeps
        // its layout defaults; newInstance always sets them.
        arguments?.let {

            if(it.getBoolean("FLAG_NEW_ACCOUNT")){
                val titleLabel: TextView = view!!.findViewById(R.id.login_title)
                titleLabel.text = getText(R.string.create_account)

                val subLabel: TextView = view!!.findViewById(R.id.login_subtitle)
                subLabel.text = getText(R.string.create_new_your_account)
            } else{
                val titleLabel: TextView = view!!.findViewById(R.id.login_title)
                titleLabel.text = getText(R.string.log_in)

                val subLabel: TextView = view!!.findViewById(R.id.login_subtitle)
                subLabel.text = getText(R.string.log_into_your_account)
            }

            // Init the terms and privacy text view
            context?.let {

                val s = getString(R.string.login_agree_terms_privacy)
                val spannable = SpannableString(s)
                // A tap asks the presenter to open the terms page using the title string and the
                // URL from RemoteConfig, then logs the tap.
                val termsUrlClickListener: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter?.let {
                            presenter!!.onWebUrlClicked(getString(R.string.support_terms), RemoteConfig.termsUrl)
                        }

                        analyticsProvider?.logAppButtonEvent("terms_and_conditions")
                    }
                }

                val privacyUrlClickListener: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter?.let {
                            presenter!!.onWebUrlClicked(getString(R.string.support_privacy), RemoteConfig.privacyUrl)
                        }

                        analyticsProvider?.logAppButtonEvent("privacy_policy")
                    }
                }

                // The offsets 43–61 and 66–80 are fixed character ranges of
                // login_agree_terms_privacy, so they have to match where the link phrases sit in
                // that string; an end past the string's length makes setSpan throw.
                spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.blue_link_text)),
                        43,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.blue_link_text)),
                        66,
                        80,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(UnderlineSpan(),
                        43,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(UnderlineSpan(),
                        66,
                        80,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                // The clickable spans cover the same ranges as the color and underline spans, so
                // the styled text is exactly the tappable text.
                spannable.setSpan(
                        termsUrlClickListener,
                        43,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        privacyUrlClickListener,
                        66,
                        80,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                view!!.findViewById<TextView>(R.id.login_terms_privacy).setText(spannable, TextView.BufferType.SPANNABLE)
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                view!!.findViewById<TextView>(R.id.login_terms_privacy).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Builds the Google client in onViewCreated, before any button can call signInGmail, which
     * dereferences it with !!.
     */
    private fun initGmail(){

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        view!!.findViewById<Button>(R.id.login_google_button).setOnClickListener(this)
    }

    private fun initFacebook(){
        view!!.findViewById<Button>(R.id.login_facebook_button).setOnClickListener(this)
    }

    private fun signInGmail(){
        val signInIntent = mGoogleSignInClient!!.signInIntent
        // The result comes back to onActivityResult under GMAIL_SIGN_IN.
        startActivityForResult(signInIntent, GMAIL_SIGN_IN)
    }

    /**
     * Explains the location usage before starting the Google or Facebook login for the clicked button.
     */
    private fun alertLocationUsage(view: View){

        val builder = AlertDialog.Builder(requireActivity())

        // Any view other than the Google button gets the Facebook title.
        val title = if(view.id == R.id.login_google_button)
            requireContext().resources.getString(R.string.location_alert_title)
        else
            requireContext().resources.getString(R.string.location_alert_facebook_title)

        builder.setTitle(title)

        builder.setMessage(requireContext().resources.getString(R.string.location_alert_desc))

        // The continue button picks the provider from the id of the view that was clicked.
        builder.setPositiveButton(requireContext().resources.getString(R.string.general_continue_txt)) { dialog, which ->

            when(view.id){
                R.id.login_google_button -> {
                    signInGmail()
                }
                R.id.login_facebook_button -> {
                    // The result reaches onActivityResult and is then passed to callbackManager,
                    // and the email permission makes the Graph email field available.
                    LoginManager.getInstance()
                            .logInWithReadPermissions(
                                    this,
                                    listOf("email", "public_profile"))
                }
            }
        }

        // Cancel only closes the dialog, so no login starts and only the analytics event remains.
        builder.setNegativeButton(requireContext().resources.getString(R.string.general_cancel_txt)) { dialog, which ->

            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()

    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @return A new instance of fragment AuthenticationFragment.
         */
        fun newInstance(
                newAccount: Boolean
        ): AuthenticationFragment {
            val newFragment = AuthenticationFragment()

            val bundle = Bundle()

            // Stored in the arguments Bundle, so the flag survives when the system recreates the
            // fragment and is read again in onCreate and initAuthenticationLabel.
            bundle.putBoolean("FLAG_NEW_ACCOUNT", newAccount);

            newFragment.arguments = bundle

            return newFragment
        }
    }
}
