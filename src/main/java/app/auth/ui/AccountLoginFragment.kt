/*
 * Drives the email-and-password sign-in screen. Text watchers and focus listeners get this
 * fragment, and validateInput sets the emailValid and passwordValid flags and the field errors.
 * updateLoginButton enables the button only when both flags are true. A login result arrives as a
 * Message on LoginHandler, which hides the progress dialog and then either hands the email to the
 * presenter or shows an error dialog whose dismiss action re-enables the button. onViewCreated
 * also builds the clickable FAQ, legal and terms spans in two text views.
 */
package app.auth.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amplifyframework.rx.RxAmplify
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import app.binding.AccountLoginBinding
import app.account.contract.AccountLoginView
import app.clicks.LoginButtonClickListener
import app.ui.BaseFragment
import app.ui.dialog2.AlertDialogHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.ui.dialog2.showErrorDialog
import config.RemoteConfigHolder
import java.io.File
import java.util.regex.Pattern

class AccountLoginFragment : BaseFragment() {

    lateinit var binding: AccountLoginBinding

    val emailPattern = Pattern.compile(
        "^[äöüéèaA-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
        Pattern.CASE_INSENSITIVE
    )
    lateinit var tracker: BrazeTracker
    /**
     * Both flags start false, so updateLoginButton cannot enable the button until each field has
     * passed validateInput once.
     */
    var emailValid = false
    var passwordValid = false
    var email = ""
    var password = ""

    lateinit var presenter: AccountLoginView
    /**
     * Uses the looper of the thread that constructs the fragment, so messages are handled on that
     * thread; the !! throws if that thread has no looper.
     */
    val handler = LoginHandler(Looper.myLooper()!!)
    /**
     * Null until onViewCreated assigns it, hence the safe call in onResume.
     */
    var analyticsInstance: FirebaseTracker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume(){
        super.onResume()
        analyticsInstance?.logScreenView("login_screenload")
        // Passes the sign-in view token to the presenter only when remote config supplies every
        // link of the chain; presenter is lateinit and must be assigned by then.
        RemoteConfigHolder.remoteApi?.adjustApiTokenConfig
            ?.view_sign_in?.let {presenter.trackAdjustEvent(it)}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsInstance=FirebaseTracker(requireActivity().application)
        activity?.let {
            val accountSession = AccountSession(requireActivity())
            ProfileClientFactory.INSTANCE.getInstance(accountSession.activity)
            accountSession.trackScreenView(AnalyticsScreen.ONBOARDING_LOGIN)
        }

        // Any bc_profile_id file left in the app's files directory is removed each time this view
        // is created.
        val profileFileStr = "${requireContext().filesDir}/bc_profile_id"
        val profileIdFile = File(profileFileStr)
        if (profileIdFile.exists()) {
            profileIdFile.delete()
        }


        binding.emailInput.addTextChangedListener(EmailTextWatcher(this))
        binding.passwordInput.addTextChangedListener(PasswordTextWatcher(this))
        binding.emailInput.onFocusChangeListener = EmailFocusChangeListener(this)
        binding.passwordInput.onFocusChangeListener = PasswordFocusChangeListener(this)
        binding.forgetPwdButton.setOnClickListener { requireActivity().startActivity(Intent(activity, ForgotPasswordActivity::class.java)) }
        binding.loginButton.setOnClickListener(LoginButtonClickListener(this)) // Handle login button click event

        // Set up the login text
        val loginInfoString = getString(R.string.account_login_info)
        val loginInfoStringText = SpannableString(String.format(loginInfoString))

        val faqLinkSpan = FaqLinkSpan(this)


        // Set the spans and style the FAQ text
        loginInfoStringText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ocean)), 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginInfoStringText.setSpan(StyleSpan(Typeface.BOLD), 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginInfoStringText.setSpan(faqLinkSpan, 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.loginText.setText(loginInfoStringText, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod routes taps to the ClickableSpan; without it FaqLinkSpan.onClick is
        // not called.
        binding.loginText.movementMethod = LinkMovementMethod.getInstance()


        // Set the terms and privacy links
        val termsAndPrivacyString = getString(R.string.signin_agree_terms_privacy)
        val spannableStringBuilder = SpannableString(termsAndPrivacyString)

        val legalLinkSpan = LegalLinkSpan(this)

        val termsLinkSpan = LoginTermsLinkSpan(this)

        // In signin_agree_terms_privacy, characters 32 to 44 become the legal link and 84 to 99
        // the terms link. Each range gets colour, bold and a click span, so a text change must
        // move all three together.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ocean)),
            32,
            44,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ocean)),
            84,
            99,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 32, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 84, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(legalLinkSpan, 32, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(termsLinkSpan, 84, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.termsPrivacy.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        binding.termsPrivacy.movementMethod = LinkMovementMethod.getInstance()

    }


    // Validate the email or password field
    fun validateInput(type: String) {
        // Only "email" and "pwd" are handled; any other type changes nothing.
        if (type == "email") {
            // An empty or non-matching trimmed address shows the error and clears emailValid; this
            // method does not touch the button, so updateLoginButton must be called to reflect it.
            if (binding.emailInput.text.isNullOrEmpty() || !emailPattern.matcher(binding.emailInput.text.toString().trim())
                    .matches()
            ) {
                binding.emailLayout.setErrorTextAppearance(R.style.error_appearance)
                binding.emailLayout.setErrorIconDrawable(null)
                binding.emailLayout.error = getString(R.string.account_error_email)
                binding.emailLayout.isExpandedHintEnabled = false
                emailValid = false
            } else {
                binding.emailLayout.error = ""
                binding.emailLayout.isExpandedHintEnabled = true
                emailValid = true
            }
        } else if (type == "pwd") {
            // Length is counted after trimming and checked against a minimum from remote config,
            // or 6 by default: "  abcde " trims to 5 and fails, while "abcdef" passes.
            val length = binding.passwordInput.text.toString().trim().length
            if (length == 0 || length < (RemoteConfigHolder.remoteApi?.customListLimitation?.passwordMinLength
                    ?: 6)
            ) {
                binding.passwordLayout.setErrorTextAppearance(R.style.error_appearance)
                binding.passwordLayout.setErrorIconDrawable(null)
                binding.passwordLayout.error = getString(R.string.account_error_password)
                binding.passwordLayout.isExpandedHintEnabled = false
                passwordValid = false
            } else {
                // On success the error is cleared by disabling it, whereas the email branch sets
                // an empty error instead.
                binding.passwordLayout.isErrorEnabled = false
                binding.passwordLayout.isExpandedHintEnabled = true
                passwordValid = true
            }
        }
    }

    // Handle loading and hiding progress dialog
    override fun showProgress() {
        this.loadingHelper?.showProgressDialog(this.context)
    }

    override fun hideProgress() {
        // The provider clears its dialog after dismissing, so a repeated hide finds nothing and
        // does nothing.
        this.loadingHelper?.dismissProgressDialog()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    // Enable or disable the login button based on input validation
    fun updateLoginButton() {
        val isValid = emailValid && passwordValid
        binding.loginButton.isEnabled = isValid
    }

    /**
     * Turns each login result delivered on the looper given at construction into a screen action.
     */
    inner class LoginHandler(loop: Looper) : Handler(loop) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The progress dialog is hidden for every result, including success, before any branch
            // runs.
            hideProgress()
            var title: String? = null
            var message: String? = null
            // Default dismiss action: make the button enabled and clickable, then let
            // updateLoginButton set the final enabled state from the two validity flags.
            var onDismiss: () -> Unit = {
                binding.loginButton.isEnabled = true
                binding.loginButton.isClickable = true
                updateLoginButton()
            }
            // Results are compared by identity with the enum constants; any other obj falls
            // through to the last branch, and its text becomes the dialog message.
            if (msg.obj === LoginResult.NO_ACCOUNT) {
                // A missing account clears only the password and keeps the typed email.
                binding.passwordInput.setText("")
                title = getString(R.string.account_login_Failed)
                message = getString(R.string.account_login_Failed_message)
            } else if (msg.obj === LoginResult.NOT_CONFIRM) {
                title = getString(R.string.account_email_send_pop_title)
                message = (getString(R.string.account_email_send_pop_contentA) + email
                        + getString(R.string.account_email_send_pop_contentB))

                // For an unconfirmed account the dismiss action also opens
                // AccountConfirmEmailActivity, passing the email, the password and the data of
                // this activity's launching intent, and then asks Amplify Auth to resend the
                // sign-up code.
                onDismiss = {
                    binding.loginButton.isEnabled = true
                    binding.loginButton.isClickable = true
                    updateLoginButton()
                    startActivity(Intent(
                        activity,
                        AccountConfirmEmailActivity::class.java
                    ).apply {
                        this.data = requireActivity().intent?.data
                        putExtra("email", email)
                        putExtra("pwd", password)
                    })
                    try {
                        // The request is retried according to SocketTimeoutRetryPredicate, and its
                        // result and error go to SignUpResultConsumer and ResendErrorConsumer; the
                        // catch covers only exceptions thrown while setting this up.
                        RxAmplify.Auth.resendSignUpCode(email)
                            .retry(SocketTimeoutRetryPredicate).subscribe(
                                ConsumerSingleObserver(
                                    SignUpResultConsumer,
                                    ResendErrorConsumer
                                )
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (msg.obj === LoginResult.SUCCESS) {
                // Success hands the email to the presenter and returns, so no dialog is shown and
                // the button is not re-enabled here.
                this@AccountLoginFragment.presenter.onEmailLogin(email)
                return
            } else {
                title = getString(R.string.unknown_error)
                message = msg.obj.toString()
            }
            // The dialog, and so onDismiss, runs only while the fragment has an activity; a
            // missing title or message falls back to empty text.
            activity?.let { activity ->
                activity.showErrorDialog(
                    title ?: "",
                    message ?: "",
                    false,
                    onDismiss
                )

            }
        }
    }

    /**
     * Values LoginHandler expects in a message's obj.
     */
    enum class LoginResult {
        SUCCESS,
        NOT_CONFIRM,
        NO_ACCOUNT,
    }
}
