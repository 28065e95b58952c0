/*
 * Robolectric tests of the app's start path. With nobody signed in, the splash, opened from the
 * manifest's launcher intent, must start the sign-in screen, and the main screen must show its
 * bottom tabs, switch to scores and finish on back. Each test starts the local back-end server and
 * creates the manifest's content providers before any activity, in the same order StartApp uses.
 */
package start

import android.content.Intent
import android.os.Looper
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.splash.SplashActivity
import com.amplifyframework.rx.RxAmplify
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendServer
import java.time.Duration

/**
 * The start as the start command runs it: the manifest's Application and launcher, the splash's own
 * route, then the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    @Test
    fun splashGoesToSignInAndMainScreenShowsItsTabs() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        // Fails if Robolectric created a class other than the Application that the manifest names.
        assertEquals("com.brideria.nesnplayer.NESNAplication", app.javaClass.name)
        // No one signed in (the sign-in stand-in is configured once per test process).
        RxAmplify.Auth.signOut().blockingAwait()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Only setup is called. The splash's later start of the next screen is read through the
        // application's shadow.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // No one is signed in and the config asks for no onboarding: the
        // splash goes on to the sign-in screen by itself.
        val next = waitForNextActivity()
        assertNotNull("the splash went nowhere", next)
        assertEquals(AccountSignInOrUpActivity::class.java.name, next!!.component!!.className)

        // The main screen is built directly, not through the splash's route, so its tab checks do
        // not depend on a sign-in.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Advances the paused looper by two seconds of its own clock, so work the screen posted
        // with a delay has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val titles = (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
        assertEquals(listOf("Schedule", "Watch", "Scores", "News", "Bets"), titles)
        // The watch tab is expected to be selected at start, though it is second in the menu.
        assertEquals(R.id.action_watch, nav.selectedItemId)
        nav.selectedItemId = R.id.action_score
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Setting selectedItemId runs the navigation's selection handling, after which a
        // ScoreFragment must be among the fragments.
        assertTrue(main.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ScoreFragment" })
    }

    @Test
    fun backOnTheMainScreenLeavesTheApp() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the main screen must finish the activity, not leave it open.
        assertTrue(main.isFinishing)
    }

    /**
     * Polls for up to 20 s of real time. Each round advances the looper by 100 ms and sleeps 20 ms
     * so background threads can post back. Unlike StartApp's version, it returns null on timeout
     * without a last look.
     */
    private fun waitForNextActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            app.nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return null
    }
}
