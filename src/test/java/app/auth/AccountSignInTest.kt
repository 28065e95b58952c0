/*
 * Exercises Cognito sign-up, confirmation and sign-in directly, with no screens, under a bare
 * Application so that only Amplify is set up. configureAmplify must run first: it adds the plugin,
 * configures from the raw config resource, then signs out so the test starts with no session. A
 * failure is read as whatever the Rx Single throws. The signed-in state is read through the app's
 * session consumers, with their callbacks wrapped as a coroutine.
 */
package app.auth

import android.app.Application
import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.R
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import kotlin.coroutines.suspendCoroutine

/**
 * Account sign-up and sign-in as the app makes them: Amplify configured as the Application does
 * (the Cognito plugin and the app's amplifyconfiguration), the calls through RxAmplify.Auth, and
 * the signed-in state read back through the app's session consumers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSignInTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun configureAmplify() {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(AmplifyConfiguration.fromConfigFile(context, R.raw.amplifyconfiguration_prod), context)
        } catch (alreadyConfigured: AmplifyException) {
            // Amplify is configured once per process.
        }
        RxAmplify.Auth.signOut().blockingAwait()
    }

    /** The code that the sign-in service "mailed" (its stand-in writes it to the log). */
    private fun mailedCode(email: String): String =
        ShadowLog.getLogsForTag("CognitoStandIn").last { it.msg.startsWith("Confirmation code for $email:") }
            .msg.substringAfterLast(": ")

    /**
     * runBlocking parks the test thread until one of the two consumers resumes the continuation.
     * If neither ever does, the test hangs.
     */
    private fun isSignedIn(): Boolean = runBlocking {
        suspendCoroutine { continuation ->
            Amplify.Auth.fetchAuthSession(SignInSuccessConsumer(continuation), SignInFailureConsumer(continuation))
        }
    }

    /**
     * Returns null when the Single succeeds and the failure otherwise. blockingGet wraps checked
     * exceptions in a RuntimeException, so an AuthException cause is unwrapped; any other
     * RuntimeException is returned as thrown.
     */
    private fun <T : Any> Single<T>.error(): Throwable? =
        try {
            blockingGet(); null
        } catch (e: RuntimeException) {
            // Checked exceptions come wrapped.
            if (e.cause is AuthException) e.cause else e
        }

    @Test
    fun signUpThenSignIn() {
        configureAmplify()
        val email = "fan.one@example.com"
        RxAmplify.Auth.signUp(
            email, "goodpass1",
            AuthSignUpOptions.builder()
                .userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), email)))
                .build()
        ).blockingGet()

        // Not confirmed yet: the service refuses the sign-in.
        assertTrue(RxAmplify.Auth.signIn(email, "goodpass1").error() is AuthException.UserNotConfirmedException)

        RxAmplify.Auth.confirmSignUp(email, mailedCode(email)).blockingGet()

        val wrongPassword = RxAmplify.Auth.signIn(email, "otherpass").error()
        // The wrong password comes back as an AuthException whose cause is the Cognito SDK's
        // NotAuthorizedException, so the check looks one level below the returned error.
        assertTrue(wrongPassword?.cause is com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException)
        assertFalse(isSignedIn())

        assertTrue(RxAmplify.Auth.signIn(email, "goodpass1").blockingGet().isSignInComplete)
        assertTrue(isSignedIn())
        assertEquals(email, Amplify.Auth.currentUser.username)
    }
}
