/*
 * Handles the positive button of the confirmation dialog that LoginFragment opens, and starts the
 * sign-in flow that matches the button that opened it. For the Google button, it launches the
 * fragment's GoogleSignInClient intent under the fragment's requestCode. For the Facebook button,
 * it builds a read-only LoginClient.Request, logs a start event, registers a static callback under
 * the Login request code and launches FacebookActivity from the fragment. Both results come back
 * through LoginFragment.onActivityResult, which routes them by request code. Any other view id
 * does nothing.
 */
package app.onboarding

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.brideria.nesnplayer.R
import fbinternal.CallbackManagerImpl
import fbinternal.FragmentWrapper
import fbinternal.Validate
import fblogin.FacebookCallback
import fblogin.LoginClient
import fblogin.LoginLogger
import fblogin.LoginManager
import fbsdk.AccessToken
import fbsdk.FacebookSdk
import fbsdk.UserSettings
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.UUID

class LoginDialogClickListener(
    private val view: View,
    private val fragment: LoginFragment
) : DialogInterface.OnClickListener {

    //region Override Methods
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val currentView = view
        val currentFragment = fragment

        // The which argument is ignored. The view given at construction decides the flow, so this
        // listener must be created with the button the user tapped.
        when (currentView.id) {
            R.id.login_google_button -> {
                // googleClient is assigned in LoginFragment.onViewCreated, and the !! throws if it
                // is still null.
                val client = currentFragment.googleClient!!
                val intent = client.signInIntent

                // The result returns to LoginFragment.onActivityResult, which treats this code
                // (1000) as Google sign-in and every other code as Facebook.
                currentFragment.startActivityForResult(
                    intent,
                    currentFragment.requestCode
                )
            }
            R.id.login_facebook_button -> {
                val loginManager = LoginManager.getInstance()
                // A fixed list, checked below. A publish or manage permission would abort the
                // click with an exception before anything is launched.
                val permissions = listOf("email", "public_profile")
                val dialogHolder = FragmentWrapper(currentFragment)

                // Only read permissions may be requested here
                for (permission in permissions) {
                    if (LoginManager.isPublishPermission(permission)) {
                        // The exception is not caught here, so it leaves onClick.
                        throw FacebookException(
                            String.format(
                                "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                permission
                            )
                        )
                    }
                }

                val loginBehavior = loginManager.loginBehavior

                // Checks SDK initialisation before the request reads FacebookSdk.applicationId.
                Validate.sdkInitialized()

                // The permissions are copied into an unmodifiable set. The random UUID becomes the
                // request's auth id, which also keys the logging bundle built below.
                val loginRequest = LoginClient.Request(
                    loginBehavior,
                    Collections.unmodifiableSet(HashSet(permissions)),
                    loginManager.defaultAudience,
                    loginManager.authType,
                    FacebookSdk.applicationId,
                    UUID.randomUUID().toString()
                )

                // Marks the request as a reauthorization when an access token is already active.
                loginRequest.isReauthorize = AccessToken.isCurrentAccessTokenActive()
                // Set only after startActivityForResult returns. It stays false if the intent does
                // not resolve or launching throws ActivityNotFoundException.
                var started = false

                // Wraps the fragment so the code below can reach either the support or the native
                // fragment and its activity.
                val dialog = LoginManager.FragmentStartActivityDelegate(dialogHolder)
                val loggingWrapper = dialog.fragmentWrapper
                val loggingFragment = loggingWrapper.supportFragment
                // The logger is looked up by the host activity, preferring the support fragment's.
                // With no logger, the start event is skipped entirely.
                val loginLogger = LoginManager.LoginLoggerHolder.getLogger(
                    if (loggingFragment != null) loggingFragment.activity else loggingWrapper.nativeFragment.activity
                )

                if (loginLogger != null) {
                    val arguments = LoginLogger.newAuthorizationLoggingBundle(loginRequest.authId)

                    // A JSONException while building the extras is swallowed. The event is then
                    // logged without the 6_extras entry.
                    try {
                        val extras = JSONObject().apply {
                            put("login_behavior", loginBehavior.toString())
                            put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
                            put("permissions", TextUtils.join(",", loginRequest.permissions))
                            put("default_audience", loginRequest.defaultAudience.toString())
                            put("isReauthorize", loginRequest.isReauthorize)

                            loginLogger.facebookVersion?.let {
                                put("facebookVersion", it)
                            }
                        }

                        arguments.putString("6_extras", extras.toString())
                    } catch (error: JSONException) {
                        // Ignore
                    }

                    val eventsLogger = loginLogger.eventsLogger

                    // The start event is sent only when automatic app-event logging is enabled.
                    if (UserSettings.isAutoLogAppEventsEnabled()) {
                        eventsLogger.loggerImpl.logEvent("fb_mobile_login_start", arguments)
                    }
                }

                val requestCodeOffset = CallbackManagerImpl.RequestCodeOffset.Login
                val requestCode = requestCodeOffset.toRequestCode()
                val callback = FacebookCallback(loginManager)

                // Written under the class lock that LoginFragment.onActivityResult also takes when
                // reading staticCallbacks. An existing callback for this code is kept and not
                // replaced.
                synchronized(CallbackManagerImpl::class.java) {
                    val staticCallbacks = CallbackManagerImpl.staticCallbacks

                    if (!staticCallbacks.containsKey(requestCode)) {
                        staticCallbacks[requestCode] = callback
                    }
                }

                // An explicit intent to FacebookActivity. The login behavior is its action, and
                // the request is nested in a Bundle under the LoginFragment:Request key.
                val intent = Intent()
                Validate.sdkInitialized()
                intent.setClass(FacebookSdk.applicationContext, FacebookActivity::class.java)
                intent.action = loginRequest.loginBehavior.toString()

                val extras = Bundle().apply {
                    putParcelable("request", loginRequest)
                }

                intent.putExtra("com.facebook.LoginFragment:Request", extras)

                Validate.sdkInitialized()

                // Launches only if the intent resolves to an activity, for example one declared in
                // the manifest. Otherwise started stays false.
                if (FacebookSdk.applicationContext.packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        val loginRequestCode = requestCodeOffset.toRequestCode()
                        val wrapper = dialog.fragmentWrapper
                        val supportFragment = wrapper.supportFragment

                        // Launches from whichever fragment type the wrapper holds, so the result
                        // is delivered to that fragment.
                        if (supportFragment != null) {
                            supportFragment.startActivityForResult(intent, loginRequestCode)
                        } else {
                            wrapper.nativeFragment.startActivityForResult(intent, loginRequestCode)
                        }

                        started = true
                    } catch (e: ActivityNotFoundException) {
                        // Ignore
                    }
                }

                // On failure, it logs a completed ERROR login for this request and then throws. No
                // activity has been launched, but the static callback stays registered.
                if (!started) {
                    val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                    val wrapper = dialog.fragmentWrapper
                    val supportFragment = wrapper.supportFragment
                    val activity = if (supportFragment != null) supportFragment.activity else wrapper.nativeFragment.activity

                    LoginManager.logCompleteLogin(
                        activity,
                        LoginClient.Result.Code.ERROR,
                        null,
                        exception,
                        false,
                        loginRequest
                    )

                    throw exception
                }
            }
        }
    }
    //endregion
}
