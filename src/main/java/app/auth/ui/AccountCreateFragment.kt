/*
 * Runs the sign-up screen. Watchers and focus listeners sit on three text fields, and
 * validateField records each field's result in a boolean flag; the submit button is enabled only
 * when all three flags are true. Sign-up outcomes arrive as Messages on a main-looper Handler.
 * Each message's what code picks one of three paths: an Amplify sign-in, a dialog, or storing the
 * new account and handing off to the presenter's interactor. Dialog buttons run small function
 * objects that first re-enable the submit button and may then route onward.
 */
package app.auth.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplifyframework.rx.RxAmplify
import com.google.android.gms.internal.ads.ProfileClientFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brideria.nesnplayer.R
import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import app.account.contract.AccountCreatePresenter
import app.account.contract.CreateAccountCallback
import app.account.contract.PasswordResetView
import app.account.contract.UnitProvider
import app.binding.AccountCreateBinding
import config.RemoteConfigHolder
import app.ui.dialog2.AlertDialogHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import app.settings.AppPreferences
import app.ui.BaseFragment
import java.util.regex.Pattern

class AccountCreateFragment : BaseFragment() {

    /**
     * Must be assigned before any message is handled or a retry action runs, since both read its
     * router, activity, preferences and interactor; as a lateinit, reading it earlier throws.
     */
    lateinit var presenter: AccountCreatePresenter
    var analyticsTracker: FirebaseTracker? = null
    var analyticsSink: BrazeTracker? = null

    lateinit var binding: AccountCreateBinding

    /**
     * Set by validateField and combined in enableSubmitIfValid. All start false, so the submit
     * button cannot be enabled until every field has passed validation at least once.
     */
    var firstNameValid = false
    var emailValid = false
    var passwordValid = false

    /**
     * Defaults to opt-in. The same value feeds the confirm-email route, the stored profile's
     * opt_in/opt_out value and CreateAccountCallback.
     */
    var optInNewsletter: Boolean = true
    /**
     * These are read when a message is handled, not when it is posted, so the handler and
     * SignUpRetryAction always see the values current at handling time.
     */
    var email: String = ""
    var password: String = ""
    var firstName: String = ""

    val emailPattern: Pattern =
        Pattern.compile("^[äöüéèaA-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)

    var backButton: ImageView? = null
    /**
     * Built at construction on the main looper, so handleMessage runs on the UI thread whichever
     * thread sends the message; it holds a strong reference to this fragment.
     */
    val handler = CreateAccountHandler(Looper.getMainLooper(), this)

    lateinit var preferencesProvider: AppPreferences

    /**
     * First forces the button enabled and clickable, then recomputes enabled from the three flags.
     * So if emailValid is false, the button ends disabled but still clickable.
     */
    private class EnableSubmitAction(private val fragment: AccountCreateFragment) : () -> Unit {
        override fun invoke() {
            fragment.binding.signUpBtn.isEnabled = true
            fragment.binding.signUpBtn.isClickable = true
            enableSubmitIfValid(fragment)
        }
    }

    /**
     * Used for the already-created dialog; the password-reset view is shown only when the host
     * activity implements PasswordResetView, otherwise only the re-enable step happens.
     */
    private class SignInAfterCreateAction(
        private val enableSubmit: EnableSubmitAction,
        private val fragment: AccountCreateFragment
    ) : () -> Unit {
        override fun invoke() {
            enableSubmit()
            (fragment.activity as? PasswordResetView)?.showPasswordResetSent("SIGN IN")
        }
    }

    /**
     * Used for the email-sent dialog: after re-enabling, it opens the confirm-email route with the
     * current email, password and newsletter choice.
     */
    private class SignUpRetryAction(
        private val enableSubmit: EnableSubmitAction,
        private val fragment: AccountCreateFragment
    ) : () -> Unit {
        override fun invoke() {
            enableSubmit()
            val presenter = fragment.presenter
            val email = fragment.email
            val password = fragment.password
            presenter.router.openConfirmEmail(email, password, fragment.optInNewsletter)
        }
    }

    /**
     * Dispatches on msg.what. Codes 0 and 3 return early without a dialog; every other code hides
     * progress and shows a dialog whose button runs the chosen action.
     */
    class CreateAccountHandler(
        looper: Looper,
        private val fragment: AccountCreateFragment
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val enableSubmit = EnableSubmitAction(fragment)
            // Plain re-enable unless a branch replaces it, so codes 2 and unknown codes only
            // restore the button.
            var action: () -> Unit = enableSubmit
            val title: String
            val text: String
            when (msg.what) {
                // sign in with the entered credentials
                0 -> {
                    // The sign-in runs on the io scheduler. Its result goes to
                    // SignInResultConsumer or, on error, to SignUpFailureConsumer; progress is not
                    // hidden here because the flow is still running.
                    RxAmplify.Auth.signIn(fragment.email, fragment.password)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            ConsumerSingleObserver(
                                SignInResultConsumer(fragment),
                                SignUpFailureConsumer(fragment)
                            )
                        )
                    return
                }
                // Already-created case: the dialog button re-enables submit and then tries to show
                // the password-reset view.
                1 -> {
                    fragment.hideProgress()
                    title = fragment.getString(R.string.account_error_created_title)
                    text = fragment.getString(R.string.account_error_created_content)
                    action = SignInAfterCreateAction(enableSubmit, fragment)
                }
                2 -> {
                    fragment.hideProgress()
                    title = fragment.getString(R.string.account_error_invalid_parameter_title)
                    text = fragment.getString(R.string.account_error_invalid_parameter_content)
                }
                // signed in: store the new account and hand over to the interactor
                3 -> {
                    fragment.hideProgress()
                    val presenter = fragment.presenter
                    val userFirstName = fragment.firstName
                    val userEmail = fragment.email
                    val userNewsletter = fragment.optInNewsletter

                    val session = AccountSession(presenter.activity)
                    // The result is kept and later stored through setPreviousLogin. For an email
                    // not seen before, the current profile id is first saved under
                    // pref_previous_profile_id.
                    val isPreviousUserId = session.isExistingUser(userEmail)
                    if (!isPreviousUserId) {
                        presenter.preferencesProvider.preferences.edit().putString(
                            "pref_previous_profile_id",
                            session.getProfileId()
                        ).apply()
                    }
                    val profileTracker = ProfileClientFactory.INSTANCE
                    profileTracker.getInstance(session.activity)
                    // Tags the profile with its registration source and maps the newsletter flag
                    // to opt_in or opt_out.
                    profileTracker.getInstance(session.activity).setProfileValue("registration_source", "App cognito")
                    profileTracker.getInstance(session.activity).setProfileValue(
                        "user_newsletter_preference",
                        if (userNewsletter) "opt_in" else "opt_out"
                    )

                    // Adjust - event hook for account creation
                    Adjust.trackEvent(AdjustEvent(RemoteConfigHolder.fetchRemoteToken()))
                    // Creates the user record and stores email, previous-login state and the
                    // pref_new_account flag before logoutUser, so they are already written when
                    // the callback runs.
                    presenter.userModelRepo.createUser(userEmail)
                    presenter.preferencesProvider.setEmail(userEmail)
                    presenter.preferencesProvider.setPreviousLogin(isPreviousUserId)
                    presenter.preferencesProvider.preferences.edit().putBoolean("pref_new_account", true).apply()

                    // If interactor is null nothing further happens here: no dialog is shown and
                    // the button is not re-enabled.
                    presenter.interactor?.logoutUser(
                        UnitProvider,
                        CreateAccountCallback(presenter, userFirstName, userEmail, userNewsletter)
                    )
                    return
                }
                // The message text is built as two strings with the current email between them;
                // the button's action leads to the confirm-email route.
                4 -> {
                    fragment.hideProgress()
                    title = fragment.getString(R.string.account_email_send_pop_title)
                    text = fragment.getString(R.string.account_email_send_pop_contentA) + fragment.email +
                            fragment.getString(R.string.account_email_send_pop_contentB)
                    action = SignUpRetryAction(enableSubmit, fragment)
                }
                else -> {
                    fragment.hideProgress()
                    title = fragment.getString(R.string.unknown_error)
                    // Unknown codes show msg.obj as text, so senders of such codes are expected to
                    // attach an object.
                    text = msg.obj.toString()
                }
            }

            // With no attached activity no dialog appears, and the action never runs, so the
            // submit button stays in whatever state it was.
            fragment.activity?.let { activity ->
                AlertDialogHelper.showDialog(activity, title, text, action)
            }
        }
    }

    /**
     * loadingHelper comes from BaseFragment; when it is null, neither method does anything.
     */
    override fun showProgress() {
        loadingHelper?.showProgressDialog(requireContext())
    }

    override fun hideProgress() {
        loadingHelper?.let { helper ->
            helper.dismissProgressDialog()
        }
    }

    /**
     * Accepts "first", "email" or "pwd"; any other key changes nothing. On failure it shows an
     * error and turns the expanded hint off; on success it clears the error with an empty string
     * and turns the hint back on. It only sets flags and does not touch the submit button itself.
     */
    fun validateField(field: String) {
        val firstNameInput = binding.inputFirstName
        val passwordInput = binding.inputPassword
        val emailInput = binding.inputEmail

        when (field) {
            "first" -> {
                // Trimming makes whitespace-only names count as empty.
                val firstNameIsEmpty = firstNameInput.text.toString().trim().isEmpty()
                if (firstNameIsEmpty) {
                    val binding = binding.inputLayoutFirstName
                    binding.setErrorTextAppearance(R.style.error_appearance)
                    binding.setErrorIconDrawable(null)
                    binding.error = getString(R.string.account_error_name)
                    binding.isExpandedHintEnabled = false
                    firstNameValid = false
                } else {
                    firstNameValid = true
                    binding.inputLayoutFirstName.error = ""
                    binding.inputLayoutFirstName.isExpandedHintEnabled = true
                }
            }
            "email" -> {
                // This emptiness test uses the raw text, but the pattern is applied after
                // trimming, so "  " passes here and then fails the match.
                val emailIsEmpty = emailInput.text.isNullOrEmpty()
                val binding = binding.inputLayoutEmail
                if (!emailIsEmpty) {
                    val emlString = emailInput.text.toString().trim()
                    val emlIsValid = emailPattern.matcher(emlString).matches()
                    if (emlIsValid) {
                        binding.error = ""
                        binding.isExpandedHintEnabled = true
                        emailValid = true
                    } else {
                        binding.setErrorTextAppearance(R.style.error_appearance)
                        binding.setErrorIconDrawable(null)
                        binding.error = getString(R.string.account_error_email)
                        binding.isExpandedHintEnabled = false
                        emailValid = false
                    }
                }
                else {
                    binding.setErrorTextAppearance(R.style.error_appearance)
                    binding.setErrorIconDrawable(null)
                    binding.error = getString(R.string.account_error_email)
                    binding.isExpandedHintEnabled = false
                    emailValid = false
                }
            }
            "pwd" -> {
                val passwordIsEmpty = passwordInput.text.toString().trim().isEmpty()
                val binding = binding.inputPasswordLayout
                if (!passwordIsEmpty) {
                    // The minimum length comes from remote config, or 6 when that is missing; with
                    // the default, "abcde" (5) fails and "abcdef" (6) passes. Length is measured
                    // after trimming.
                    val pwdIsValid = passwordInput.text.toString().trim().length >=
                            (RemoteConfigHolder.remoteApi?.customListLimitation?.minLength ?: 6)
                    if (pwdIsValid) {
                        binding.error = ""
                        binding.isExpandedHintEnabled = true
                        passwordValid = true
                    } else {
                        binding.setErrorTextAppearance(R.style.error_appearance)
                        binding.setErrorIconDrawable(null)
                        binding.error = getString(R.string.account_error_password)
                        binding.isExpandedHintEnabled = false
                        passwordValid = false
                        // Setting a non-empty error enables error display, so this normally holds.
                        // It moves the label onto the layout and clears the field's own hint;
                        // onResume reverses this.
                        if (binding.isErrorEnabled) {
                            val newHint = getString(R.string.password_label)
                            this.binding.inputPasswordLayout.hint = newHint
                            this.binding.inputPassword.hint = ""
                        }
                    }
                } else {
                    binding.setErrorTextAppearance(R.style.error_appearance)
                    binding.setErrorIconDrawable(null)
                    binding.error = getString(R.string.account_error_password)
                    binding.isExpandedHintEnabled = false
                    passwordValid = false
                    if (binding.isErrorEnabled) {
                        val newHint = getString(R.string.password_label)
                        this.binding.inputPasswordLayout.hint = newHint
                        this.binding.inputPassword.hint = ""
                    }
                }
            }
        }
    }

    // sets the hint of the given field back to grey while the fragment is attached
    fun resetHintColor(inputTextLayout: TextInputLayout) {
        // requireActivity would throw once the fragment is detached, so the color is changed only
        // while it is added.
        if (isAdded) {
            val activity = requireActivity()
            inputTextLayout.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey))
            )
        }
    }

    fun updateHintColor(
        hasFocus: Boolean,
        inputTextLayout: TextInputLayout,
        inputText: TextInputEditText,
    ) {
        // Grey only for an empty, unfocused field; focus or any typed text makes it white. Without
        // a context nothing changes.
        val color = if (inputText.text.toString().isEmpty() && !hasFocus) R.color.grey else R.color.white
        context?.let {
            inputTextLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(it, color)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_account_create, container, false)
        // Sets the lateinit binding that every other method and the handler depend on, so nothing
        // may touch binding before this runs.
        binding = AccountCreateBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker?.logScreenView("create_account_screenload")
        // The event is sent only when remote config supplies a view_create_account token.
        RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.view_create_account?.let { accountCreateEvent ->
            presenter.interactor?.trackEvent(accountCreateEvent)
        }

        // Restores the resting hint layout on every resume, undoing the swap validateField makes
        // on a password error.
        binding.inputPassword.hint = getString(R.string.password_hint)
        binding.inputPasswordLayout.hint = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Can be null if the layout has no such id; later uses are null-safe.
        backButton = view.findViewById<ImageView>(R.id.backBtn)

        // watchers/listeners for the fields
        val firstNameWatcher = FirstNameWatcher(this)
        binding.inputFirstName.addTextChangedListener(firstNameWatcher)
        val emailWatcher = EmailWatcher(this)
        binding.inputEmail.addTextChangedListener(emailWatcher)
        val passwordWatcher = PasswordWatcher(this)
        binding.inputPassword.addTextChangedListener(passwordWatcher)

        val firstNameFocusListener = FirstNameFocusListener(this)
        binding.inputFirstName.onFocusChangeListener = firstNameFocusListener
        val emailFocusListener = EmailFocusListener(this)
        binding.inputEmail.onFocusChangeListener = emailFocusListener
        val passwordFocusListener = PasswordFocusListener(this)
        binding.inputPassword.onFocusChangeListener = passwordFocusListener

        val toggleListener = ToggleListener(this, 0)
        binding.agreeBtn.setOnCheckedChangeListener(toggleListener)

        val signUpClickListener = SignUpClickListener(this, 0)
        binding.signUpBtn.setOnClickListener(signUpClickListener)

        // spannable for the terms and privacy links
        val termsText = getString(R.string.login_agree_terms_privacy)
        val spanText = SpannableString(termsText)

        val termsLink = TermsLinkSpan(this)
        val privacyLink = PrivacyLinkSpan(this)

        // The same two fixed character ranges, 39 to 51 and 89 to 104, each get a color, bold
        // style and a click span. The string resource must therefore be at least 104 characters
        // long, or setSpan throws.
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ocean)),
            39, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ocean)),
            89, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(StyleSpan(Typeface.BOLD), 39, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(StyleSpan(Typeface.BOLD), 89, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(termsLink, 39, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(privacyLink, 89, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.loginTermsPrivacy.setText(spanText, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the click spans would not receive taps.
        binding.loginTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Firebase - initialize
        analyticsTracker = FirebaseTracker(requireActivity().application)

        // hide the back button when the account flag is set
        if (preferencesProvider.preferences.getBoolean("FLAG_NOT_NEW_ACCOUNT", false)) {
            // preferencesProvider must be injected before the view is created, since this reads
            // it. The button is made invisible, not gone, so the layout keeps its space.
            backButton?.visibility = View.INVISIBLE
        }
        activity?.let {
            AccountSession(it).trackScreenView(AnalyticsScreen.ONBOARDING_SIGNUP)
        }
    }

    companion object {
        /**
         * Writes enabled only; for example, flags true, true, false leave the button disabled.
         * Clickable is left unchanged.
         */
        fun enableSubmitIfValid(fragment: AccountCreateFragment) {
            fragment.binding.signUpBtn.isEnabled =
                fragment.firstNameValid && fragment.emailValid && fragment.passwordValid
        }
    }
}
