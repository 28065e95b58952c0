/*
 * Collects first name, last name, email and password for a new account, checks each field as it is
 * edited or loses focus, and enables the sign-up button while all four checks pass. Each field's
 * result lives in its own flag, written by checkInput and combined by checkAllInputs inside
 * updateSignUpBtn, so a flag changes only after its field has been edited or blurred. The button
 * sends the trimmed values to Amplify Auth sign-up, and the outcome becomes a code posted to
 * mHandler, whose dialog action opens login, opens email confirmation or goes back. A successful
 * sign-up also sets the ACCOUNT_CREATED preference, which hides the back button on later visits
 * and makes back presses do nothing.
 */
package com.brideria.nesnplayer.ui.main.account

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.core.Amplify
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import java.util.regex.Pattern

class AccountCreateActivity : AppCompatActivity() {


    val VALID_EMAIL_ADDRESS_REGEX =
        Pattern.compile("^[äöüéèaA-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)


    /**
     * Per-field validity flags, all false until checkInput runs for that field. checkAllInputs
     * needs every one true, so a field that was never touched keeps the sign-up button disabled.
     */
    var firstNameCheck = false
    var lastNameCheck = false
    var emailCheck = false
    var pwdCheck = false

    /**
     * Nullable because it is looked up in onCreate; hidden there once the account-created
     * preference is true.
     */
    private var backBtn: ImageView? = null

    private lateinit var sharedPreferences:SharedPreferences

    companion object{
        /**
         * Preference key that becomes true after a successful sign-up; onCreate and onBackPressed
         * both read it, defaulting to false.
         */
        const val ACCOUNT_CREATED = "FLAG_NOT_NEW_ACCOUNT"
    }

    /**
     * email and password are copied from the inputs only on sign-up success, so the code 1 dialog
     * can forward them; isEnrollNews follows the newsletter checkbox and starts true.
     */
    internal var email  = ""
    internal var password  = ""
    internal var isEnrollNews = true

    // 0: account already exists, 1: sign-up succeeded, 2: invalid parameter
    internal val mHandler: Handler = object : Handler() {
        // Builds the title, the message and the dialog action for the code, then shows a single
        // ViewUtils error dialog; a code other than 0 to 2 leaves the title and message empty and
        // the action null.
        override fun handleMessage(msg: Message) {
            var title = ""
            var message = ""
            var function:(() -> Unit)? = null
            when (msg.what) {
                0 -> {
                    title = getString(R.string.account_error_created_title)
                    message = getString(R.string.account_error_created_content)
                    function = {
                        val intent = Intent(this@AccountCreateActivity, AccountLoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                1 -> {
                    title = getString(R.string.account_email_send_pop_title)
                    message =
                        getString(R.string.account_email_send_pop_contentA) + email + getString(R.string.account_email_send_pop_contentB)
                    // Finishes this screen before opening the confirm-email screen, and passes the
                    // stored email, password and newsletter choice as extras.
                    function = { finish()
                        val i = Intent(this@AccountCreateActivity, AccountConfirmEmailActivity::class.java)
                        i.putExtra("email", email)
                        i.putExtra("pwd", password)
                        i.putExtra("is_enroll_newsletter", isEnrollNews)
                        startActivity(i)
                    }
                }
                2 -> {
                    title = getString(R.string.account_error_invalid_parameter_title)
                    message = getString(R.string.account_error_invalid_parameter_content)
                    // The action calls onBackPressed, which leaves this screen only while the
                    // account-created flag is still false.
                    function = {onBackPressed()}
                }
            }
            with(ViewUtils) { this@AccountCreateActivity.showErrorDialog(title, message, function) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initSpannableText, because both look up views
        // by id.
        setContentView(R.layout.activity_account_create)
        backBtn = findViewById(R.id.backBtn)
        initView()
        initSpannableText()

        // Assigned after initView is safe, because the listeners installed there read
        // sharedPreferences only when they fire.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Once a sign-up has succeeded on this device, the back button is hidden; onBackPressed
        // also ignores presses in this state.
        if(sharedPreferences.getBoolean(ACCOUNT_CREATED,false)){
            backBtn?.visibility = View.GONE
        }

        ElriFenHelper(this).logPageViewEvent(ElriFenHelper.Companion.ScreenName.ONBOARDING_SIGNUP)
    }

    // Span offsets are fixed positions of the link words inside the localized strings
    private fun initSpannableText() {
        val text = getString(R.string.account_login_text)
        // builder holds the login prompt; the range 25 to 30, exclusive at the end, covers 5
        // characters that get a colour, an underline and a click span.
        val builder = SpannableString(text)

        val textTermAndServices = getString(R.string.login_agree_terms_privacy)
        val checkText = SpannableString(textTermAndServices)

        // The colour, underline and click spans share one range, so the visible link matches the
        // tappable region; if the string's text changes, all three ranges must move together.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue_link_text
                )
            ),
            25,
            30,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            UnderlineSpan(),
            25,
            30,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Opens RemoteConfig.termsUrl through ViewUtils.openUrl; updateDrawState keeps the default
        // link styling from super but replaces its colour with colorAccent.
        val termOfUseText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                with(ViewUtils) { this@AccountCreateActivity.openUrl(RemoteConfig.termsUrl) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AccountCreateActivity, R.color.colorAccent)
            }
        }

        // Same pattern as the terms span, but it opens RemoteConfig.privacyUrl.
        val privacyPolicyText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                with(ViewUtils) { this@AccountCreateActivity.openUrl(RemoteConfig.privacyUrl) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AccountCreateActivity, R.color.colorAccent)
            }
        }

        // Finishes this activity and then starts login, so login takes the place of this screen
        // instead of stacking above it.
        val loginText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                finish()
                val i = Intent(this@AccountCreateActivity, AccountLoginActivity::class.java)
                startActivity(i)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AccountCreateActivity, R.color.colorAccent)
            }
        }

        // The terms text has two ranges: 39 to 51 (12 characters) for the terms link and 89 to 103
        // (14 characters) for the privacy link. Each range gets a colour, an underline and its own
        // click span.
        checkText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue_link_text
                )
            ),
            39,
            51,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        checkText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue_link_text
                )
            ),
            89,
            103,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        checkText.setSpan(
            UnderlineSpan(),
            39,
            51,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        checkText.setSpan(
            UnderlineSpan(),
            89,
            103,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Attaches the click handlers to the same ranges that were styled above.
        checkText.setSpan(termOfUseText, 39, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        checkText.setSpan(privacyPolicyText, 89, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(loginText, 25, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<AppCompatTextView>(R.id.login_text).setText(builder, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what passes taps on a TextView to its ClickableSpans; without it
        // the links would be drawn but not respond.
        findViewById<AppCompatTextView>(R.id.login_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.login_terms_privacy).setText(checkText, TextView.BufferType.SPANNABLE)
        findViewById<TextView>(R.id.login_terms_privacy).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks one field, chosen by the key "first", "last", "email" or "pwd". It shows or clears
     * that field's error and stores the result in the matching flag. An unknown key changes
     * nothing, and the button is not refreshed here, so callers that need it call updateSignUpBtn
     * afterwards.
     */
    private fun checkInput(type: String) {
        when(type){
            "first" -> {
                // The text is trimmed, so a name made only of spaces, such as "  ", counts as
                // empty.
                if (findViewById<TextInputEditText>(R.id.inputFirstName).text.toString().trim().isEmpty()) {
                    // The error style and icon removal are applied each time, just before the
                    // message is set.
                    findViewById<TextInputLayout>(R.id.inputLayoutFirstName).setErrorTextAppearance(R.style.error_appearance)
                    findViewById<TextInputLayout>(R.id.inputLayoutFirstName).errorIconDrawable = null
                    findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.account_error_name)
                    firstNameCheck = false
                } else {
                    firstNameCheck = true
                    // Setting an empty error string hides the message shown earlier.
                    findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = ""
                }
            }
            "last" -> {
                if (findViewById<TextInputEditText>(R.id.inputLastName).text.toString().trim().isEmpty()) {
                    findViewById<TextInputLayout>(R.id.inputLayoutLastname).setErrorTextAppearance(R.style.error_appearance)
                    findViewById<TextInputLayout>(R.id.inputLayoutLastname).errorIconDrawable = null
                    findViewById<TextInputLayout>(R.id.inputLayoutLastname).error = getString(R.string.account_error_name)
                    lastNameCheck = false
                } else {
                    findViewById<TextInputLayout>(R.id.inputLayoutLastname).error = ""
                    lastNameCheck = true
                }
            }
            "email" -> {
                if (findViewById<TextInputEditText>(R.id.inputEmail).text?.isEmpty() == true || !VALID_EMAIL_ADDRESS_REGEX.matcher(findViewById<TextInputEditText>(R.id.inputEmail).text.toString().trim()).matches()) {
                    findViewById<TextInputLayout>(R.id.inputLayouEmail).setErrorTextAppearance(R.style.error_appearance)
                    findViewById<TextInputLayout>(R.id.inputLayouEmail).errorIconDrawable = null
                    findViewById<TextInputLayout>(R.id.inputLayouEmail).error = getString(R.string.account_error_email)
                    emailCheck = false
                } else {
                    findViewById<TextInputLayout>(R.id.inputLayouEmail).error = ""
                    emailCheck = true
                }
            }
            "pwd" -> {
                // Length is counted after trimming, so "1234567 " (7 characters once trimmed)
                // fails and any trimmed password of 8 or more characters passes.
                if (findViewById<TextInputEditText>(R.id.inputPassword).text.toString().trim().isEmpty() || findViewById<TextInputEditText>(R.id.inputPassword).text.toString().trim().length < 8) {
                    findViewById<TextInputLayout>(R.id.inputPasswordLayout).setErrorTextAppearance(R.style.error_appearance)
                    findViewById<TextInputLayout>(R.id.inputPasswordLayout).errorIconDrawable = null
                    findViewById<TextInputLayout>(R.id.inputPasswordLayout).error = getString(R.string.account_error_password)
                    pwdCheck = false
                } else {
                    findViewById<TextInputLayout>(R.id.inputPasswordLayout).error = ""
                    pwdCheck = true
                }
            }
        }
    }

    /**
     * True only when all four field flags are true.
     */
    private fun checkAllInputs() : Boolean {
        return firstNameCheck && lastNameCheck && emailCheck && pwdCheck
    }

    private fun initView() {
        // Each watcher re-checks its field on every text change and then refreshes the button, so
        // the button always reflects the current four flags; beforeTextChanged and
        // afterTextChanged are left empty.
        findViewById<TextInputEditText>(R.id.inputFirstName).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("first")
                updateSignUpBtn()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<TextInputEditText>(R.id.inputLastName).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("last")
                updateSignUpBtn()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<TextInputEditText>(R.id.inputEmail).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("email")
                updateSignUpBtn()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<TextInputEditText>(R.id.inputPassword).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("pwd")
                updateSignUpBtn()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Focus listeners recolour the floating hint and check the field when it loses focus; they
        // do not call updateSignUpBtn, which only text changes trigger.
        findViewById<TextInputEditText>(R.id.inputFirstName).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocused: Boolean) {
                updateHintColor(
                    hasFocused,
                    findViewById(R.id.inputLayoutFirstName),
                    view as TextInputEditText
                )
                if (!hasFocused) {
                    checkInput("first")
                }
            }
        }
        findViewById<TextInputEditText>(R.id.inputLastName).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocused: Boolean) {
                updateHintColor(
                    hasFocused,
                    findViewById(R.id.inputLayoutLastname),
                    view as TextInputEditText
                )
                if (!hasFocused) {
                    checkInput("last")
                }
            }
        }

        findViewById<TextInputEditText>(R.id.inputEmail).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocused: Boolean) {
                updateHintColor(hasFocused, findViewById(R.id.inputLayouEmail), view as TextInputEditText)
                if (!hasFocused) {
                    checkInput("email")
                }
            }
        }

        findViewById<TextInputEditText>(R.id.inputPassword).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocused: Boolean) {
                // Both hints are reset on every focus change. The inner hint is then cleared while
                // the field is focused, so only the layout label shows, and it stays visible when
                // focus leaves an empty field.
                findViewById<TextInputLayout>(R.id.inputPasswordLayout).hint = getString(R.string.password_label)
                findViewById<TextInputEditText>(R.id.inputPassword).hint = getString(R.string.password_hint)
                if (hasFocused) {
                    findViewById<TextInputEditText>(R.id.inputPassword).hint = ""
                }
                if (!hasFocused) {
                    if (findViewById<TextInputEditText>(R.id.inputPassword).text.toString().isEmpty()) {
                        findViewById<TextInputEditText>(R.id.inputPassword).hint = getString(R.string.password_hint)
                    }
                }
                // Same gray or white rule as updateHintColor, written inline for the password
                // layout.
                val colorId = if (findViewById<TextInputEditText>(R.id.inputPassword).text.toString().isEmpty() && !hasFocused) {
                    R.color.gray
                } else {
                    R.color.white
                }
                setTextInputLayoutHintColor(findViewById<TextInputLayout>(R.id.inputPasswordLayout), applicationContext, colorId)
                if (!hasFocused) {
                    checkInput("pwd")
                }
            }
        }

        // Follows the newsletter checkbox; only its last value before sign-up success is forwarded
        // to the confirm-email screen.
        findViewById<CheckBox>(R.id.agreeBtn).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isEnrollNews = isChecked
            }
        })

        findViewById<AppCompatButton>(R.id.signUpBtn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Reads the fields again instead of trusting the flags, and trims every value, so
                // spaces the user typed around the password are not sent. These locals shadow the
                // email and password fields until the success callback copies them over.
                val email = findViewById<TextInputEditText>(R.id.inputEmail).text.toString().trim()
                val firstname = findViewById<TextInputEditText>(R.id.inputFirstName).text.toString().trim()
                val lastName = findViewById<TextInputEditText>(R.id.inputLastName).text.toString().trim()

                val password = findViewById<TextInputEditText>(R.id.inputPassword).text.toString().trim()

                // The email doubles as the sign-up username, and the map entries become
                // AuthUserAttribute objects for the options.
                val userAttributes = mapOf(
                    AuthUserAttributeKey.email() to email,
                    AuthUserAttributeKey.familyName() to lastName,
                    AuthUserAttributeKey.givenName() to firstname
                )

                val options = AuthSignUpOptions.builder()
                    .userAttributes(userAttributes.map { AuthUserAttribute(it.key,it.value) })
                    .build()

                // Amplify's result and error callbacks may run off the main thread, so both paths
                // touch the UI only through mHandler or runOnUiThread. The success path stores email and
                // password in fields first, because the handler's code 1 dialog reads them when it
                // builds the confirm-email intent.
                Amplify.Auth.signUp(email,password,
                    options,
                    { info ->
                        Log.i("AuthQuickStart", "Sign up succeeded: $info")
                        this@AccountCreateActivity.email = email
                        this@AccountCreateActivity.password = password
                        // The flag is written before code 1 is posted, so it is already true by
                        // the time the dialog action runs.
                        sharedPreferences.edit().putBoolean(ACCOUNT_CREATED,true).apply()
                        mHandler.sendEmptyMessage(1)
                    },
                    { error ->
                        if(error is AuthException.UsernameExistsException){
                            // An existing username maps to code 0 and an invalid parameter to code
                            // 2. Any other error is shown as a long toast on the UI thread, and
                            // every error is logged.
                            mHandler.sendEmptyMessage(0)
                        }
                        else if(error is AuthException.InvalidParameterException){
                            mHandler.sendEmptyMessage(2)
                        }
                        else {
                            runOnUiThread { Toast.makeText(this@AccountCreateActivity, error.localizedMessage, Toast.LENGTH_LONG).show() }
                        }
                        Log.e("AuthQuickStart", "Sign up failed", error)
                    }
                )

            }
        })
        // Opens onboarding with OPEN_SCREEN set and a fade transition; unlike onBackPressed, it
        // does not finish this activity first.
        backBtn?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@AccountCreateActivity, OnBoardActivity::class.java)
                intent.putExtra("OPEN_SCREEN", true)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

        })
    }

    /**
     * The enabled state and the text colour come from the same checkAllInputs result: black when
     * the button is enabled, gray when it is not.
     */
    private fun updateSignUpBtn() {
        findViewById<AppCompatButton>(R.id.signUpBtn).isEnabled = checkAllInputs()
        val colorId = if (checkAllInputs()) {
            R.color.account_black
        } else {
            R.color.gray
        }
        findViewById<AppCompatButton>(R.id.signUpBtn).setTextColor(ContextCompat.getColor(this,colorId))
    }

    /**
     * With the flag false, super finishes this activity and onboarding is then started with
     * OPEN_SCREEN; with the flag true, the press is ignored.
     */
    override fun onBackPressed() {
        if(!sharedPreferences.getBoolean(ACCOUNT_CREATED,false)) {
            super.onBackPressed()

            val i = Intent(this, OnBoardActivity::class.java)
            i.putExtra("OPEN_SCREEN", true)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * The hint is gray only when the field is empty and unfocused; an empty focused field or a
     * filled unfocused field shows white.
     */
    private fun updateHintColor(hasFocused: Boolean, inputLayout: TextInputLayout, input: TextInputEditText) {
        val colorId = if (input.text.toString().isEmpty() && !hasFocused) {
            R.color.gray
        } else {
            R.color.white
        }
        setTextInputLayoutHintColor(inputLayout, applicationContext, colorId)
    }

    /**
     * Wraps one colour in a ColorStateList, so every view state uses it, and applies it as the
     * layout's default hint colour.
     */
    private fun setTextInputLayoutHintColor(textInputLayout: TextInputLayout, context: Context, colorIdRes: Int) {
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorIdRes))
        textInputLayout.defaultHintTextColor = colorStateList
    }
}
