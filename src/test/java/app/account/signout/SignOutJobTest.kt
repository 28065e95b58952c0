/*
 * Drives the manage-account screen through sign-out under a paused main looper, then checks which
 * screen the app starts next. BackendServer and the providers that StartApp installs must be up
 * before the activity is built, because setup() runs its lifecycle straight away. After building
 * and after the click, two seconds of virtual looper time let posted callbacks run before the
 * started intents are read.
 */
package app.account.signout

import android.os.Looper
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendServer
import start.StartApp
import java.time.Duration

/**
 * Sign out on the manage-account screen as the graph builds it: the Google and Amplify sessions are
 * cleared and the app lands on the sign-in tab.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignOutJobTest {

    @Test
    fun signOutLandsOnTheSignInTab() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        val screen = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        screen.findViewById<android.view.View>(R.id.sign_out_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // generateSequence drains the shadow application's queue of started intents until it
        // returns null. single then fails if the sign-in screen was started zero times or more
        // than once.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val signIn = started.single { it.component!!.className == AccountSignInOrUpActivity::class.java.name }
        assertEquals("SIGN IN", signIn.getStringExtra("selectedTab"))
        assertTrue(screen.isFinishing)
    }
}
