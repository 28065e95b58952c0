/*
 * Runs the email-confirmation screen. It builds the view binding by hand, reads the email,
 * password and newsletter choice from the launching intent, and attaches listeners to the code
 * field and buttons. The callback classes beside it report auth outcomes by posting Messages to
 * messageHandler; each Message's obj is an EmailVerifyResult or an error string. The handler runs
 * on the main looper, so dialogs and navigation happen on the UI thread. A SUCCESS message starts
 * a sign-in with the stored credentials, whose outcome returns to the same handler as
 * LOGIN_SUCCESS or an error, and LOGIN_SUCCESS saves the account state and opens MainActivity in a
 * new task.
 */
package com.brideria.nesnplayer.ui.main.account

import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.auth.ui.BackPressClickListener
import app.auth.ui.ConfirmEmailWatcher
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplifyframework.rx.RxAmplify
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import androidx.appcompat.app.AppCompatActivity
import config.RemoteConfigHolder
import dagger.android.AndroidInjection
import app.ui.dialog2.AlertDialogHelper
import app.binding.FormBinding
import ui.click.handlers.BackOrResendClickListener
import java.io.File
import javax.inject.Inject
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import io.reactivex.rxjava3.schedulers.Schedulers
import app.onboarding.screens.ScreenClickListener
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import androidx.viewbinding.ViewBindings

class AccountConfirmEmailActivity : AppCompatActivity() {

  /**
   * Filled from the "email" and "pwd" intent extras in onCreate; the handler reuses both, for the
   * sign-in after verification and for the resend dialog text.
   */
  var email: String = ""
  var password: String = ""
  /**
   * Read from the "is_enroll_newsletter" extra and false when it is absent; on LOGIN_SUCCESS it
   * chooses opt_in or opt_out for the profile and sets the Braze "newsletter" attribute.
   */
  var isEnrollNewsletter: Boolean = false

  /**
   * Assigned only after every required view is found in onCreate; later code dereferences it with
   * !!.
   */
  var binding: FormBinding? = null

  @Inject
  lateinit var userModelRepo: UserModelRepo

  @Inject
  lateinit var brazeProvider: BrazeTracker
  /**
   * Created in onCreate and null until then, which is why onResume and SignUpCallback reach it
   * through a safe call.
   */
  var analytics: FirebaseTracker? = null

  // Reacts on the outcome of the verification, resend and sign-in requests.
  @SuppressLint("HandlerLeak")
  val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
    // Starts from the generic account-creation error text, so every branch that only changes title
    // and content, and the else branch, ends in the single dialog at the bottom; SUCCESS and
    // LOGIN_SUCCESS return early and show no dialog.
    override fun handleMessage(msg: Message) {
      var title = getString(R.string.account_error_created_title)
      var content = getString(R.string.account_error_created_content)

      // Compares msg.obj with the enum values by equality; a plain string, such as an auth
      // exception message, falls to the else branch and becomes the dialog body under the
      // unknown-error title.
      when (msg.obj) {
        EmailVerifyResult.CODE_INCORRECT -> {
          title = getString(R.string.account_code_expire_pop_title)
          content = getString(R.string.account_code_expire_pop_content)
        }
        EmailVerifyResult.CODE_EXPIRE -> {
          title = getString(R.string.account_code_expire_pop_title)
          content = getString(R.string.account_code_expire_pop_content)
        }
        EmailVerifyResult.LIMIT_EXCEED -> {
          title = getString(R.string.account_code_expire_pop_title)
          content = getString(R.string.account_code_limit_exceed)
        }
        // Verification succeeded, so the user is signed in with the stored email and password. No
        // dialog is shown; the sign-in result comes back later as LOGIN_SUCCESS, or its error as a
        // dialog result, like a failed code check.
        EmailVerifyResult.SUCCESS -> {
          RxAmplify.Auth.signIn(email, password)
            .subscribeOn(Schedulers.io())
            .subscribe(
              ConsumerSingleObserver(
                SignInCallback(this@AccountConfirmEmailActivity),
                ConfirmErrorCallback(this@AccountConfirmEmailActivity)
              )
            )

          // Fires right after the sign-in is subscribed, not when it finishes; the token comes
          // from remote config and is null when remoteApi or its Adjust config is absent.
          Adjust.trackEvent(
            AdjustEvent(RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.event_email_verified)
          )

          return
        }
        EmailVerifyResult.RESEND_SUCCESS -> {
          title = getString(R.string.account_email_send_pop_title)
          // Builds the body as contentA, then the email, then contentB, with no separators added
          // between them.
          content = ("${getString(R.string.account_email_send_pop_contentA)}" + "$email" +
              getString(R.string.account_email_send_pop_contentB))
        }
        EmailVerifyResult.LOGIN_SUCCESS -> {
          // One preferences object supplies both the raw SharedPreferences used below and the
          // email and previous-login setters.
          val sharedPreference = AppPreferences(
            this@AccountConfirmEmailActivity,
            "8.3.0"
          )
          val accountSession = AccountSession(this@AccountConfirmEmailActivity)
          val existingUser = accountSession.isExistingUser(email)
          val sharedPref: SharedPreferences = sharedPreference.preferences
          // The current profile id is saved under pref_previous_profile_id only for an email the
          // session does not already know, and this happens before any of the new account state is
          // written.
          if (!existingUser) {
            sharedPref.edit().putString("pref_previous_profile_id", accountSession.getProfileId()).apply()
          }
          val sessionActivity: Activity = accountSession.activity
          ProfileClientFactory.INSTANCE.getInstance(sessionActivity)
          // Profile values go through the factory instance for the session's activity: first the
          // registration source, then the newsletter choice.
          ProfileClientFactory.INSTANCE.getInstance(sessionActivity).setProfileValue("registration_source", "App cognito")

          val newsletter: String = if (isEnrollNewsletter) "opt_in" else "opt_out"
          ProfileClientFactory.INSTANCE.getInstance(sessionActivity).setProfileValue("user_newsletter_preference", newsletter)
          brazeProvider.setCustomBooleanAttribute("newsletter", isEnrollNewsletter)
          // Creates the user record, then stores the email and whether it was already known, all
          // before the new-account flag is set.
          userModelRepo.createUser(email)
          sharedPreference.setEmail(email)
          sharedPreference.setPreviousLogin(existingUser)

          // Set to true on every completed sign-in here, whether or not the email was already
          // known.
          sharedPref.edit().putBoolean("pref_new_account", true).apply()

          val intent = Intent(this@AccountConfirmEmailActivity, MainActivity::class.java)
          // Passes the launching intent's data URI on to MainActivity; CLEAR_TASK together with
          // NEW_TASK makes MainActivity the root of a fresh task, so back does not lead to the
          // auth screens.
          intent.data = getIntent()?.getData()
          intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(intent)
          overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
          finish()
          return
        }
        else -> {
          title = getString(R.string.unknown_error)
          content = msg.obj.toString()
        }
      }

      AlertDialogHelper.showDialog(this@AccountConfirmEmailActivity, title, content, null)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so userModelRepo and brazeProvider are set before this
    // method or the handler uses them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    // Inflated with no parent; each nested lookup below must succeed before setContentView is
    // reached, and the first missing view falls through to the exception at the end.
    val inflatedView = layoutInflater.inflate(R.layout.activity_account_confirm_email, null, false)
    // Every required child view is checked in turn; missingId names the one that failed.
    var missingId = R.id.back
    val backText = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.back)
    if (backText != null) {
      missingId = R.id.backBtn
      val backLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(inflatedView, R.id.backBtn)
      if (backLayout != null) {
        missingId = R.id.confirmBtn
        val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(inflatedView, R.id.confirmBtn)
        if (confirmButton != null) {
          missingId = R.id.confirm_email_message
          val textView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.confirm_email_message)
          if (textView != null) {
            missingId = R.id.inputCode
            val textInputEditText = ViewBindings.findChildViewById<TextInputEditText>(inflatedView, R.id.inputCode)
            if (textInputEditText != null) {
              missingId = R.id.inputLayoutCode
              val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(inflatedView, R.id.inputLayoutCode)
              if (textInputLayout != null) {
                missingId = R.id.login_players_img
                val playersImage = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.login_players_img)
                if (playersImage != null) {
                  missingId = R.id.resendBtn
                  val resendButton = ViewBindings.findChildViewById<AppCompatButton>(inflatedView, R.id.resendBtn)
                  if (resendButton != null) {
                    missingId = R.id.spam_check
                    val spamCheckText = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.spam_check)
                    if (spamCheckText != null) {
                      missingId = R.id.title
                      val titleText = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.title)
                      if (titleText != null) {
                        missingId = R.id.title_bar
                        val titleBar = ViewBindings.findChildViewById<RelativeLayout>(inflatedView, R.id.title_bar)
                        if (titleBar != null) {
                          // The cast requires the layout's root element to be a RelativeLayout.
                          val rootLayout = inflatedView as RelativeLayout
                          // Only five of the checked views go into FormBinding; the others are
                          // checked for presence only, and backBtn is looked up again later with
                          // findViewById.
                          this.binding = FormBinding(rootLayout, confirmButton, textView, textInputEditText, resendButton)
                          setContentView(rootLayout)
                          val analytics = FirebaseTracker(getApplication())
                          this@AccountConfirmEmailActivity.analytics = analytics
                          val accountSession = AccountSession(this@AccountConfirmEmailActivity)
                          ProfileClientFactory.INSTANCE.getInstance(accountSession.activity)
                          accountSession.trackScreenView(AnalyticsScreen.ONBOARDING_CONFIRM_EMAIL)

                          // Deletes the bc_profile_id and bc_cache files from internal storage
                          // each time the screen is created; File.delete just returns false when a
                          // file is absent.
                          val bcProfileId = File(filesDir.toString() + "/bc_profile_id")
                          bcProfileId.delete()
                          val bcCache = File(filesDir.toString() + "/bc_cache")
                          bcCache.delete()

                          // Both extras are required: a missing "email" or "pwd" throws
                          // NullPointerException through !! and the activity fails in onCreate.
                          email = getIntent().getStringExtra("email")!!
                          password = getIntent().getStringExtra("pwd")!!
                          isEnrollNewsletter =
                            getIntent().getBooleanExtra("is_enroll_newsletter", false)

                          // Formats the email into account_email_confirm_info and shows the result
                          // in the binding's title text.
                          val bindingMessage = getString(R.string.account_email_confirm_info, email)
                          binding!!.titleText.setText(bindingMessage)

                          // Every text change in the code field goes to ConfirmEmailWatcher, which
                          // is built with this activity.
                          binding!!.inputField.addTextChangedListener(ConfirmEmailWatcher(this))

                          binding!!.firstButton.setOnClickListener(
                            ScreenClickListener(
                              this, 1
                            )
                          )

                          binding!!.secondButton.setOnClickListener(
                            BackOrResendClickListener(
                              this,
                              1
                            )
                          )

                          findViewById<LinearLayoutCompat>(R.id.backBtn).setOnClickListener(
                            BackPressClickListener(this)
                          )

                          // Returning here skips the throw below; the throw is reached only when
                          // one of the lookups returned null.
                          return
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // For example, if confirmBtn is absent, the chain stops with missingId equal to
    // R.id.confirmBtn, and that resource's full name appears in the message.
    throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(missingId)}")
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Closes the screen after any permission result, whatever the requestCode or the grants.
    finish()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to this screen logs the screen view and the Adjust event
    // again.
    analytics?.logScreenView("verify_account_screenload")
    Adjust.trackEvent(
      AdjustEvent(
        RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.view_email_verification
      )
    )
  }

  /**
   * Values carried in Message.obj to messageHandler; the callback classes pick them from Amplify
   * results and exceptions.
   */
  enum class EmailVerifyResult {
    RESEND_SUCCESS,
    CODE_INCORRECT,
    CODE_EXPIRE,
    SUCCESS,
    LOGIN_SUCCESS,
    LIMIT_EXCEED
  }

  companion object {
    const val defaultCode: Int = 0
  }
}
