/*
 * Hosts the log-in or create-account screen, with Google and Facebook sign-in and links to the
 * terms and privacy pages. onCreate registers a Facebook result callback on this fragment's own
 * CallbackManagerImpl. onViewCreated sets the titles from the FLAG_NEW_ACCOUNT argument, builds
 * the terms text with clickable spans and creates the GoogleSignInClient. A button tap logs
 * analytics and opens a confirmation dialog, whose positive button starts the chosen flow through
 * LoginDialogClickListener. onActivityResult routes results: code 1000 goes to Google handling,
 * which ends in listener.onGoogleLoginSuccess, and any other code goes to the instance or static
 * Facebook callbacks.
 */
package app.onboarding

import account.AccountSession
import analytics2.FirebaseTracker
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import app.onboarding.screens.LocationServicesFragment
import app.ui.BaseFragment
import bundles.Bundles
import com.facebook.FacebookException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.ProfileRegistry
import com.brideria.nesnplayer.R
import fbinternal.CallbackManagerImpl
import fblogin.LoginCallbackAdapter
import fblogin.LoginManager
import fblogin.LoginResult
import fbsdk.FacebookResultCallback
import fbsdk.GraphJsonCallback
import fbsdk.GraphRequest
import graph.MeResponseHandler

class LoginFragment : BaseFragment(), View.OnClickListener, LoginPrompts, LocationServicesFragment.LocationPermissionCallback {

    //region Fields
    var listener: LoginListener? = null
    /**
     * Optional. Every use of it is null-safe, so a missing tracker only skips logging.
     */
    var analytics: FirebaseTracker? = null
    /**
     * Must be assigned before a Facebook success or showAuthOptionsDialog, since both pass it to
     * LocationServicesFragment. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appConfig: AppConfig
    /**
     * Created in onViewCreated and read by LoginDialogClickListener when the Google button is
     * confirmed.
     */
    var googleClient: GoogleSignInClient? = null
    /**
     * The Google sign-in request code. onActivityResult treats every other code as a Facebook
     * result, so this value must differ from the Facebook Login request code.
     */
    val requestCode = 1000
    /**
     * Created in onCreate. onActivityResult force-unwraps it for non-Google results.
     */
    var callbackManager: CallbackManagerImpl? = null
    /**
     * Read from the arguments in onCreate, and false without them. It picks the analytics screen
     * and button names.
     */
    var newAccount: Boolean = false
    //endregion

    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the callback is registered below, because the callback is stored in this
        // instance's callbacks map.
        callbackManager = CallbackManagerImpl()

        val loginManager = LoginManager.getInstance()
        val manager = callbackManager

        // Receives Facebook login results through the adapter stored under the Login request code
        // below.
        val callback = object : FacebookResultCallback<LoginResult> {
            override fun onCancel() = Toast.makeText(activity, "Login Cancel", Toast.LENGTH_LONG).show()

            override fun onSuccess(result: LoginResult) {
                LocationServicesFragment(appConfig).callback = this@LoginFragment

                // Queries the Graph "me" endpoint with the new access token. MeResponseHandler
                // receives the JSON response together with this fragment.
                val request = GraphRequest(
                    result.accessToken,
                    "me",
                    null,
                    null,
                    GraphJsonCallback(MeResponseHandler(this@LoginFragment))
                )

                // Limits the response to the email field.
                request.parameters = Bundles.of("fields", "email")
                request.executeAsync()
            }

            override fun onError(exception: FacebookException?) =
                Toast.makeText(activity, exception?.message, Toast.LENGTH_LONG).show()
        }

        // Also rejects null. The manager was just created, so this check passes and smart-casts
        // manager for the map access below.
        if (manager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }

        // Keyed by the Login request code, so onActivityResult finds it here before falling back
        // to the static map.
        manager.callbacks[CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()] =
            LoginCallbackAdapter(loginManager, callback)

        arguments?.let {
            newAccount = it.getBoolean(LoginFragment.FLAG_NEW_ACCOUNT, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun onDestroyView() {
        // Dismisses the loading UI before the base class tears down the view. The !! throws if
        // loadingHelper is null.
        loadingHelper!!.dismiss()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is the view just passed in, so these lookups succeed when the layout contains
        // the ids.
        val titleView = this.view?.findViewById<TextView>(R.id.login_title)
        val subtitleView = this.view?.findViewById<TextView>(R.id.login_subtitle)

        // Without arguments, the titles keep their layout text and the terms line gets no spans or
        // link handling.
        arguments?.let { arguments ->
            if (arguments.getBoolean(LoginFragment.FLAG_NEW_ACCOUNT)) {
                titleView?.text = getText(R.string.create_account)
                subtitleView?.text = getText(R.string.create_new_your_account)
            } else {
                titleView?.text = getText(R.string.log_in)
                subtitleView?.text = getText(R.string.log_into_your_account)
            }

            context?.let { context ->
                // Create the spannable text
                val text = getString(R.string.login_agree_terms_privacy)
                val spannableString = SpannableString(text)

                // Create a ClickableSpan. We will use this to intercept clicks
                // region Click Logic
                val clickableSpan = TermsLinkSpan(this@LoginFragment)
                val privacySpan = PrivacyLinkSpan(this@LoginFragment)
                // endregion

                // Set the foreground color of a substring. You can use
                // this to change the color of a sub-string within the TextView
                val linkColor = ContextCompat.getColor(context, R.color.blue_link_text)

                // Offsets index into login_agree_terms_privacy, with exclusive ends. Each pair
                // needs start <= end <= text length or setSpan throws, so the offsets must follow
                // every wording or translation change of that string.
                spannableString.setSpan(
                    ForegroundColorSpan(linkColor),
                    TERMS_OF_SERVICE_TEXT_START,
                    TERMS_OF_SERVICE_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val linkColorTwo = ContextCompat.getColor(context, R.color.blue_link_text)

                spannableString.setSpan(
                    ForegroundColorSpan(linkColorTwo),
                    PRIVACY_POLICY_TEXT_START,
                    PRIVACY_POLICY_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Underline text within the TextView
                spannableString.setSpan(
                    UnderlineSpan(),
                    TERMS_OF_SERVICE_TEXT_START,
                    TERMS_OF_SERVICE_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    UnderlineSpan(),
                    PRIVACY_POLICY_TEXT_START,
                    PRIVACY_POLICY_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set the ClickableSpan on a part of the text. When the user
                // clicks that part of the text, the click will be intercepted
                // by the span
                spannableString.setSpan(
                    clickableSpan,
                    TERMS_OF_SERVICE_TEXT_START,
                    TERMS_OF_SERVICE_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Each link span opens its page through listener.showWebPage and logs an analytics
                // event.
                spannableString.setSpan(
                    privacySpan,
                    PRIVACY_POLICY_TEXT_START,
                    PRIVACY_POLICY_TEXT_END,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Once the spans are added, set this in the TextView
                val contentView = this.view?.findViewById<TextView>(R.id.login_terms_privacy)
                contentView?.setText(spannableString, TextView.BufferType.SPANNABLE)
                // Without LinkMovementMethod the ClickableSpans would not receive taps.
                contentView?.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        val googleButton = this.view?.findViewById<View>(R.id.login_google_button)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleClient = GoogleSignIn.getClient(requireActivity(), gso)
        // Both buttons go to onClick, which asks for confirmation before any sign-in starts.
        googleButton?.setOnClickListener(this)

        val facebookButton = this.view?.findViewById<View>(R.id.login_facebook_button)

        facebookButton?.setOnClickListener(this)

        // Screen name follows newAccount, which was set in onCreate.
        analytics?.setCurrentScreen(activity!!, if (newAccount) "create_account" else "log_in")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with null data are dropped for both the Google and the Facebook flow.
        if (data != null) {
            // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
            if (requestCode == this.requestCode) {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                try {
                    // getResult throws ApiException when sign-in failed, and the exception is
                    // caught below and only printed.
                    val account = task.getResult(ApiException::class.java)
                    val session = AccountSession(requireActivity())

                    // The local newAccount shadows the field and comes from registerAccount. The
                    // !! throws if the account or its email is null, and the ApiException catch
                    // does not cover that.
                    val newAccount = session.registerAccount(
                        account!!.email!!
                    )
                    val email = account.email!!
                    val registry = ProfileRegistry.INSTANCE

                    // The league profile is prepared before the team profile, and each step is
                    // followed by a read of its favorite-name values from the registry.
                    registry.get(session.context)
                    session.prepareLeagueProfile()
                    registry.get(session.context).getProfileValues("favorite_league_name").toList()
                    session.prepareTeamProfile()
                    registry.get(session.context).getProfileValues("favorite_team_name").toList()

                    // listener must be set before a result arrives, or the !! throws.
                    listener!!.onGoogleLoginSuccess(email, newAccount)
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    // Please refer to the GoogleSignInStatusCodes class reference for more information.
                    e.printStackTrace()
                }
            } else {
                // Facebook branch: callbacks registered in onCreate take priority.
                val callbackManager = callbackManager!!
                val callback: CallbackManagerImpl.Callback? = callbackManager.callbacks[requestCode]

                if (callback != null) {
                    callback.onActivityResult(resultCode, data)
                } else {
                    // Falls back to the static map filled by LoginDialogClickListener, read under
                    // the same class lock used when writing it. With no entry, the result is
                    // ignored.
                    var staticCallback: CallbackManagerImpl.Callback?
                    synchronized(CallbackManagerImpl::class.java) {
                        staticCallback = CallbackManagerImpl.staticCallbacks[requestCode]
                    }

                    staticCallback?.let { faceBook ->
                        faceBook.onActivityResult(resultCode, data)
                    }
                }
            }
        }
    }

    override fun onResult(allowed: Boolean) {
        // Callback from LocationServicesFragment. The allowed flag is ignored, and the host is
        // always asked for sign-in.
        listener!!.onSignInRequired()
    }

    override fun onClick(view: View?) {
        // Null views are ignored. The analytics name depends on both the button and newAccount.
        view?.let {
            when (it.id) {
                R.id.login_google_button -> analytics?.logButtonSelect(if (newAccount) "google_account_register" else "google_account_login")
                R.id.login_facebook_button -> analytics?.logButtonSelect(if (newAccount) "facebook_account_register" else "facebook_account_login")
            }

            // Nothing starts until the positive button is pressed, which hands this view to
            // LoginDialogClickListener to pick the flow by id. The Google button gets its own
            // title, and any other view gets the Facebook title.
            AlertDialog.Builder(requireActivity())
                .setTitle(if (it.id == R.id.login_google_button) requireContext().resources.getString(R.string.location_alert_title) else requireContext().resources.getString(R.string.location_alert_facebook_title))
                .setMessage(requireContext().resources.getString(R.string.location_alert_desc))
                .setPositiveButton(requireContext().resources.getString(R.string.general_continue_txt), LoginDialogClickListener(it, this))
                .setNegativeButton(requireContext().resources.getString(R.string.general_cancel_txt), DismissClickListener())
                .create()
                .show()
        }
    }

    /**
     * Shows LocationServicesFragment under tag "b" with this fragment as its callback, so its
     * answer reaches onResult.
     */
    override fun showAuthOptionsDialog() {
        val fragment = LocationServicesFragment(appConfig)

        fragment.callback = this
        fragment.show(parentFragmentManager, "b")
    }
    //endregion

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Argument key read in onCreate and onViewCreated. When it is true, the screen is in
         * create-account mode.
         */
        const val FLAG_NEW_ACCOUNT = "FLAG_NEW_ACCOUNT"

        /**
         * Character offsets into login_agree_terms_privacy for the terms link (43 to 61) and the
         * privacy link (66 to 80).
         */
        private const val TERMS_OF_SERVICE_TEXT_START = 43
        private const val TERMS_OF_SERVICE_TEXT_END = 61
        private const val PRIVACY_POLICY_TEXT_START = 66
        private const val PRIVACY_POLICY_TEXT_END = 80
    }
}
