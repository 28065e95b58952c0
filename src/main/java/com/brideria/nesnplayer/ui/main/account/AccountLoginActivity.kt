/*
 * Runs the login screen: it checks the email and password as the user types, enables the login
 * button once both pass, and signs in through Amplify Auth. The Amplify callbacks wrap a Status in
 * a Message and post it to mHandler, which either completes the login or shows an error dialog. On
 * success, handlerLoginSuccess records the login and opens MainActivity, first asking for location
 * permission through LocationServiceFragment when it is missing. The email, password and the two
 * check flags are shared between the text watchers, the button handler and mHandler. The
 * preference FLAG_NOT_NEW_ACCOUNT, set on success, hides the back button and turns off back
 * navigation on later visits.
 */
package com.brideria.nesnplayer.ui.main.account

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brideria.nesnplayer.R
import app.config2.AppConfig
import app.user.repository.UserModelRepo
import com.brideria.nesnplayer.ui.LocationServiceFragment
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.ElriFenHelper.Companion.ScreenName
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import com.brideria.nesnplayer.utilities.storage.PreferencesUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject

class AccountLoginActivity : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences
    private var backBtn: ImageView? = null

    @Inject
    lateinit var userRepo: UserModelRepo

    /**
     * Filled only when the login button is pressed; mHandler and handlerLoginSuccess read these
     * values later, so they must be set before signIn is called.
     */
    var email: String = ""
    var password: String = ""
    /**
     * Written only by checkInput; each flag stays false until its own field has been edited into a
     * valid value, so the button stays disabled until both fields are touched.
     */
    var emailCheck = false
    var pwdCheck = false

    val VALID_EMAIL_ADDRESS_REGEX: java.util.regex.Pattern =
            java.util.regex.Pattern.compile("^[äöüéèaA-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$", java.util.regex.Pattern.CASE_INSENSITIVE)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so userRepo is set before any framework callback or
        // restored fragment can reach it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_login)

        initElriFen()
        // Must come before initView, which attaches the back button's click listener through a
        // safe call and would skip it if backBtn were still null.
        backBtn = findViewById(R.id.backBtn)
        initView()
        initSpannableText()

        // Assigned after the views are set up; it is read only later, in onBackPressed and
        // handlerLoginSuccess.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val isNotNew: Boolean = sharedPreferences.getBoolean("FLAG_NOT_NEW_ACCOUNT", false)
        if (isNotNew) {
            backBtn?.visibility = View.GONE
        }

    }

    private fun initElriFen() {
        val elriFenHelper = ElriFenHelper(this)
        elriFenHelper.create()
        elriFenHelper.logPageViewEvent(ScreenName.ONBOARDING_LOGIN)

        // Any bc_profile_id file left in the app's files directory is deleted each time this
        // screen is created.
        val file = File("$filesDir/bc_profile_id")
        if (file.exists())
            file.delete()
    }

    @SuppressLint("ResourceAsColor")
    private fun initSpannableText() {
        val sourceString = getString(R.string.account_login_register_info)
        val sourceStringA = getString(R.string.account_login_info)
        // The release date fills the resource's format placeholder. The fixed span range used on
        // this text below applies to the formatted string, so the text must be at least 125
        // characters long, or setSpan throws.
        val sourceStringB = String.format(sourceStringA, RemoteConfig.releaseDate)
        val sp = SpannableString(sourceString)
        val spb = SpannableString(sourceStringB)
        // Fixed character ranges of the links inside the two texts
        sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 22, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(UnderlineSpan(), 22, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Opens the FAQ link through ViewUtils.openUrl; this span is attached to the formatted
        // login text, not the register text.
        val click = object : ClickableSpan() {
            override fun onClick(view: View) {
                val faqLink: String = getString(R.string.faq_link)
                with(ViewUtils) { this@AccountLoginActivity.openUrl(faqLink) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(ContextCompat.getColor(this@AccountLoginActivity, R.color.colorAccent))
            }
        }

        // Finishes this screen before opening AccountCreateActivity, so going back from account
        // creation does not return here.
        val clickRegister = object : ClickableSpan() {
            override fun onClick(view: View) {
                finish()
                val intent = Intent(this@AccountLoginActivity, AccountCreateActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(ContextCompat.getColor(this@AccountLoginActivity, R.color.colorAccent))
            }
        }

        // The color, underline and click spans share the 121 to 125 range, so the clickable area
        // is exactly the styled part.
        spb.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 121, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spb.setSpan(UnderlineSpan(), 121, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spb.setSpan(click, 121, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(clickRegister, 22, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what makes the ClickableSpans respond to taps. The highlight color
        // is the tint drawn on a link while it is pressed.
        findViewById<AppCompatTextView>(R.id.account_login_register_text).setHighlightColor(Color.TRANSPARENT)
        findViewById<AppCompatTextView>(R.id.account_login_register_text).setText(sp, TextView.BufferType.SPANNABLE)
        findViewById<AppCompatTextView>(R.id.account_login_register_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<AppCompatTextView>(R.id.login_text).setText(spb, TextView.BufferType.SPANNABLE)
        findViewById<AppCompatTextView>(R.id.login_text).setHighlightColor(Color.RED)
        findViewById<AppCompatTextView>(R.id.login_text).movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Recomputes one validity flag and its error text. Only "email" and "pwd" are handled; any
     * other string changes nothing.
     */
    private fun checkInput(type: String) {
        when (type) {
            "email" -> {
                // The safe-call comparison is true when the text is null or empty. The regex is
                // matched against the trimmed text, so leading or trailing spaces alone do not
                // cause an error.
                if (findViewById<EditText>(R.id.inputEmail).text?.isEmpty() != false || !VALID_EMAIL_ADDRESS_REGEX.matcher(findViewById<EditText>(R.id.inputEmail).text.toString().trim()).matches()) {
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
                // The length is measured after trimming, so "  abc1234 " counts as 7 characters
                // and is rejected.
                if (findViewById<EditText>(R.id.inputPassword).text.toString().trim().isEmpty() || findViewById<EditText>(R.id.inputPassword).text.toString().trim().length < 8) {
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

    @SuppressLint("ResourceType", "ClickableViewAccessibility")
    private fun initView() {
        // Each keystroke revalidates only this field, then refreshes the button from both flags.
        findViewById<EditText>(R.id.inputEmail).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("email")
                updateLoginBtn()
            }
        })

        findViewById<EditText>(R.id.inputPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput("pwd")
                updateLoginBtn()

            }

        })

        // The hint turns gray only when the field is empty and has lost focus, and white
        // otherwise.
        findViewById<EditText>(R.id.inputEmail).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus_email ->
            updateHintColor(hasFocus_email, findViewById(R.id.inputLayouEmail), view as TextInputEditText)

        }

        // While focused, the inner EditText hint is cleared so that only the layout's floating
        // label shows.
        findViewById<EditText>(R.id.inputPassword).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus_pwd ->
            findViewById<TextInputLayout>(R.id.inputPasswordLayout).hint = getString(R.string.password_label)
            if (hasFocus_pwd)
                findViewById<EditText>(R.id.inputPassword).hint = ""

            val color = if ((findViewById<EditText>(R.id.inputPassword).text.toString().isEmpty()) && (!hasFocus_pwd))
                R.color.gray
            else
                R.color.white

            setTextInputLayoutHintColor(findViewById(R.id.inputPasswordLayout), applicationContext, color)
        }

        // When no app can handle the recovery URL from RemoteConfig, a dialog offering a browser
        // install is shown instead.
        findViewById<TextView>(R.id.forgetPwdBtn).setOnClickListener(View.OnClickListener {
            val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.forgotPwdUrl))
            if (openLink.resolveActivity(packageManager) != null) {
                startActivity(openLink)
            } else {
                openChromeLink()
            }
        })

        // setAppLaunched is recorded on every press, even when the inputs are invalid and no
        // sign-in starts.
        findViewById<AppCompatButton>(R.id.logBtn).setOnClickListener { view ->
            PreferencesUtil.getInstance(this).setAppLaunched()
            if (checkAllinputs()) {
                with(ViewUtils) { view.showHideKeyboard(false) }
                email = findViewById<EditText>(R.id.inputEmail).text.toString().trim()
                password = findViewById<EditText>(R.id.inputPassword).text.toString().trim()
                // The callbacks can arrive off the main thread, so they only post Messages. All
                // view work happens in mHandler.
                Amplify.Auth.signIn(email, password,
                        Consumer {
                            // When sign-in needs a further step, no message is sent, so no dialog
                            // appears and the screen stays as it is.
                            if (it.isSignInComplete()) {
                                val msg = Message()
                                msg.obj = Status.SUCCESS
                                mHandler.sendMessage(msg)
                                Log.i("AuthQuickStart", "Sign up succeeded: $view")
                            } else {
                                Log.i("AuthQuickstart", "Sign in not complete")
                            }
                        },
                        Consumer {
                            // When the error is neither NotAuthorizedException nor
                            // UserNotConfirmedException, obj stays null and mHandler takes its
                            // final branch, with empty description text.
                            val msg = Message()
                            if (it.cause is NotAuthorizedException) {
                                msg.obj = Status.NO_ACCOUNT
                            }

                            // Checked after the NotAuthorized cause, so an unconfirmed user wins
                            // if both conditions hold.
                            if (it is AuthException.UserNotConfirmedException) {
                                msg.obj = Status.NOT_CONFIRM
                            }
                            mHandler.sendMessage(msg)
                            Log.e("AuthQuickStart", "Sign up failed", it)
                        }
                )
            }
        }

        // Opens onboarding with OPEN_SCREEN set, but does not finish this activity.
        backBtn?.setOnClickListener {
            val openScreen = Intent(this@AccountLoginActivity, OnBoardActivity::class.java)
            openScreen.putExtra("OPEN_SCREEN", true)
            startActivity(openScreen)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

    }

    private fun openChromeLink() {
        val installChromeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome"))
        // The lambda only returns the Play Store intent; the dialog strings are fixed English text
        // rather than resources.
        with(ViewUtils) { chromeInstallDialog("An Error Occurred", "Please install or enable a browser to access the link") { installChromeIntent } }
    }

    /**
     * Passed in Message.obj from the Amplify callbacks to mHandler.
     */
    enum class Status {
        SUCCESS,
        NOT_CONFIRM,
        NO_ACCOUNT
    }



    /**
     * Any permission result, whether granted or denied, closes this screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can touch views.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            val title: String
            val desc: String

            var onClickAction: (() -> Unit)? = null
            // A successful login skips the dialog entirely.
            if (msg.obj === Status.SUCCESS) {
                handlerLoginSuccess()
                return
            } else if (msg.obj == Status.NO_ACCOUNT) {
                title = getString(R.string.account_login_Failed)
                desc = getString(R.string.account_login_Failed_message)
                // Clearing the fields fires the text watchers, which set both flags to false, show
                // the field errors and disable the button.
                findViewById<EditText>(R.id.inputEmail).setText("")
                findViewById<EditText>(R.id.inputPassword).setText("")
                checkAllinputs()
            } else if (msg.obj == Status.NOT_CONFIRM) {
                title = getString(R.string.account_email_send_pop_title)
                // The email used here is the address captured when the login button was pressed.
                desc = getString(R.string.account_email_send_pop_contentA) + email + getString(R.string.account_email_send_pop_contentB)
                // Runs when the dialog is dismissed. It hands the email and password to
                // AccountConfirmEmailActivity and asks Amplify to send a new code; a resend
                // failure is only logged.
                onClickAction = {
                    finish()
                    val intent = Intent(this@AccountLoginActivity, AccountConfirmEmailActivity::class.java)
                    intent.putExtra("email", email)
                    intent.putExtra("pwd", password)
                    startActivity(intent)
                    try {
                        Amplify.Auth.resendSignUpCode(email,
                                Consumer<AuthSignUpResult> { },
                                Consumer<AuthException> { error -> Log.e("AuthQuick", "resend failed", error) }
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    finish()
                }
            } else {
                // For an unrecognised status the shared dialog shows the unknown error.
                title = getString(R.string.unknown_error)
                desc = msg.obj?.toString().orEmpty()
            }

            // onClickAction is non-null only for the unconfirmed-account case.
            with(ViewUtils) { this@AccountLoginActivity.showErrorDialog(title, desc, onClickAction) }
        }
    }

    /**
     * Once a login has set the flag, back does nothing here. Before that, the default back runs
     * and onboarding is opened with a fade.
     */
    override fun onBackPressed() {
        val isNotNew: Boolean = sharedPreferences.getBoolean("FLAG_NOT_NEW_ACCOUNT", false)
        if (!isNotNew) {
            super.onBackPressed()
            val openScreen = Intent(this@AccountLoginActivity, OnBoardActivity::class.java)
            openScreen.putExtra("OPEN_SCREEN", true)
            startActivity(openScreen)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Reads the cached flags only; it does not revalidate the field contents.
     */
    private fun checkAllinputs(): Boolean {
        return emailCheck && pwdCheck
    }

    /**
     * This records the login in preferences and in ElriFen, stores the user, then navigates. The
     * previous email returned by updateUserEmail is saved before the new logged-in email.
     */
    fun handlerLoginSuccess() {
        // Setting this flag is what disables back navigation and hides the back button on later
        // visits.
        sharedPreferences.edit().putBoolean("FLAG_NOT_NEW_ACCOUNT", true).apply()

        val loggedInPreviously = PreferencesProvider(this)
        val elriFenHelper = ElriFenHelper(this)
        val previousEmail = elriFenHelper.updateUserEmail(email)
        elriFenHelper.setChannelId()
        elriFenHelper.getFavoriteLeagues()
        elriFenHelper.getFavoriteLeaguesName()
        elriFenHelper.getFavoriteTeams()
        elriFenHelper.getFavoriteTeamNames()
        userRepo.createUser(email)
        loggedInPreviously.setPreviousLogin(previousEmail)
        loggedInPreviously.setLoggedInEmail(email)

        // Both coarse and fine location must already be granted to skip the location prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            goToMain()
            // The favorites screen is opened on top of main only when the ElriFen helper reports
            // it is not initialized.
            if (!elriFenHelper.isInitialized()) {
                goToFav()
            }
            finish()
        } else {

            // The listener ignores the allow value and always requests both permissions.
            var locationFragment = LocationServiceFragment(AppConfig())
            locationFragment.listener = object : LocationServiceFragment.LocationServiceListener {
                override fun doesUserAllowLocation(allow: Boolean) {

                    // The subscriber runs once the request emits, granted or not, so the user
                    // always continues to MainActivity.
                    RxPermissions(this@AccountLoginActivity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
                        goToMain()
                        if (!elriFenHelper.isInitialized()) {
                            goToFav()
                        }
                        finish()
                    }
                }
            }
            // The location fragment replaces the login layout and is added to the back stack. This
            // activity is finished once the permission request emits.
            supportFragmentManager.beginTransaction().replace(R.id.login_layout, locationFragment).addToBackStack(null).commit()
        }
    }

    /**
     * Does not finish this activity; each caller calls finish itself.
     */
    fun goToMain() {
        startActivity(Intent(this@AccountLoginActivity, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    }

    /**
     * Started after MainActivity with no transition animation, so it opens on top of main.
     * FLAG_INITIAL_SETUP is always sent as true.
     */
    fun goToFav() {
        var intent = Intent(this, FavoritesActivity::class.java)
        intent.putExtra("FLAG_INITIAL_SETUP", true)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * The button is enabled, with black text, only when both flags are true; otherwise it is
     * disabled and gray.
     */
    private fun updateLoginBtn() {
        findViewById<AppCompatButton>(R.id.logBtn).isEnabled = checkAllinputs()
        val color = if (checkAllinputs())
            R.color.account_black
        else
            R.color.gray
        findViewById<AppCompatButton>(R.id.logBtn).setTextColor(ContextCompat.getColor(this, color))
    }

    private fun updateHintColor(hasFocus: Boolean, inputLayout: TextInputLayout, input: TextInputEditText) {
        val color = if (input.text.toString().isEmpty() && !hasFocus)
            R.color.gray
        else
            R.color.white

        setTextInputLayoutHintColor(inputLayout, applicationContext, color)
    }

    /**
     * Resolves the resource to a color and wraps it in a single-color ColorStateList, so every
     * hint state draws in that one color.
     */
    private fun setTextInputLayoutHintColor(textInputLayout: TextInputLayout, context: Context, colorIdRes: Int) {
        val color = ContextCompat.getColor(context, colorIdRes)
        textInputLayout.defaultHintTextColor = ColorStateList.valueOf(color)
    }
}
