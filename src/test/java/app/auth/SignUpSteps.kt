/*
 * Holds the last steps of a sign-up that screen tests share. settle advances the paused looper
 * while callbacks from other threads land. startSignedOut resets the back end, providers and
 * session. confirmMailedCode goes from the code-mailed dialog to a confirmed account. Callers run
 * startSignedOut before building any activity, and call confirmMailedCode only after a sign-up has
 * shown its dialog.
 */
package app.auth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.BackendServer
import start.StartApp
import java.time.Duration

/** A sign-up's last steps as a user takes them, shared by the tests of the screens that sign up. */
object SignUpSteps {
    /** Runs the main looper and lets the sign-in stand-in's callbacks post back meanwhile. */
    fun settle() = repeat(30) {
        // Each of the 30 rounds runs 100 ms of virtual looper time, then sleeps 20 ms of real time
        // so work on other threads can post back. That adds up to about 3 s virtual and 0.6 s
        // real.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The back-end stand-in and the manifest's providers up, and nobody signed in: as before a first sign-up. */
    fun startSignedOut() {
        BackendServer.start()
        StartApp.installProviders(RuntimeEnvironment.getApplication())
        RxAmplify.Auth.signOut().blockingAwait()
    }

    /**
     * Walks the view tree depth first and collects every Button, so the dialog's button is found
     * without knowing its id.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Presses the button of the "code mailed" message, which opens the confirm-email screen, and there enters the
     * code that the sign-in stand-in "mailed" to [email] (it writes it to the log).
     */
    fun confirmMailedCode(email: String) {
        buttons(ShadowDialog.getLatestDialog().window!!.decorView).first { it.isShown }.performClick()
        settle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AccountConfirmEmailActivity::class.java.name, intent.component!!.className)
        val confirm = Robolectric.buildActivity(AccountConfirmEmailActivity::class.java, intent).setup().get()
        confirm.findViewById<TextView>(R.id.inputCode).text = ShadowLog.getLogsForTag("CognitoStandIn")
            .last { it.msg.startsWith("Confirmation code for $email:") }.msg.substringAfterLast(' ')
        confirm.findViewById<View>(R.id.confirmBtn).performClick()
        settle()
    }
}
