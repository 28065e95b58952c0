/*
 * Robolectric test that walks the first-run pager to its last page and then follows that page's
 * two buttons through a full sign-up and log-in. lastPage builds a fresh OnBoardActivity and steps
 * it through the arrows. follow presses one button on such a page, checks the started intent and
 * builds the target screen from that same intent. The steps must run in order (sign up, confirm,
 * sign out, drain started intents, then log in), so each intent that is read belongs to the step
 * that caused it.
 */
package com.brideria.nesnplayer.ui.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.auth.SignUpSteps
import app.auth.SignUpSteps.settle
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountCreateActivity
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The first-run pages: each page's arrow leads to the next; the last page's buttons open the create-account screen,
 * where a new user signs up and goes on to confirm the mailed code, and the log-in screen, where that user signs in.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun lastPage(): OnBoardActivity {
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.onboard_pager)
        // The walk starts at index 1, so the watch arrow is expected to move the pager to index 2.
        pager.currentItem = 1
        // Runs the tasks posted on the paused main looper, so the page change takes effect before
        // the next click or check.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.onboard_watch_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.onboard_personalize_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // All three viewed flags must hold once the personalize arrow is pressed, so every page
        // was seen before its buttons are used.
        assertTrue(activity.isWatchViewed() && activity.isPersonalizeViewed() && activity.isNotificationViewed())
        return activity
    }

    /** Presses [button] on the last page and opens the screen that it starts. */
    private fun <T : Activity> follow(button: Int, screen: Class<T>): T {
        lastPage().findViewById<View>(button).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // Fails unless the button started exactly the expected screen. The same intent then builds
        // that screen, so it gets whatever extras the button put there.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) {
        // Sets the text directly; TextView.setText notifies the field's text watchers, which is
        // how the screens' input checks run.
        findViewById<TextView>(id).text = text
    }

    @Test
    fun theLastPageSignsUpThenLogsIn() {
        SignUpSteps.startSignedOut()
        val email = "onboard.fan@example.test"

        val create = follow(R.id.onboard_notifications_create, AccountCreateActivity::class.java)
        create.type(R.id.inputFirstName, "Onboard")
        create.type(R.id.inputLastName, "Fan")
        create.type(R.id.inputEmail, email)
        create.type(R.id.inputPassword, "Goodpass1!")
        create.findViewById<View>(R.id.signUpBtn).performClick()
        settle()
        // The new account is confirmed before it is used. Signing out afterwards leaves the log-in
        // below to set up the session itself, which the session check after it verifies.
        SignUpSteps.confirmMailedCode(email)
        RxAmplify.Auth.signOut().blockingAwait()
        // Empties the record of started activities, so the intent that follow reads next comes
        // from the log-in button and not from the sign-up or confirm steps.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The log-in screen's own checks: an empty email and a short password keep the button off.
        val login = follow(R.id.onboard_notifications_login, AccountLoginActivity::class.java)
        // Filling and then clearing the email makes an edit to empty, and the checks below expect
        // the email error after it.
        login.type(R.id.inputEmail, "x")
        login.type(R.id.inputEmail, "")
        login.type(R.id.inputPassword, "short")
        assertEquals(app.getString(R.string.account_error_email), login.findViewById<TextInputLayout>(R.id.inputLayouEmail).error)
        assertEquals(app.getString(R.string.account_error_password), login.findViewById<TextInputLayout>(R.id.inputPasswordLayout).error)
        assertFalse(login.findViewById<View>(R.id.logBtn).isEnabled)

        login.type(R.id.inputEmail, email)
        login.type(R.id.inputPassword, "Goodpass1!")
        login.findViewById<View>(R.id.logBtn).performClick()
        settle()
        assertTrue(RxAmplify.Auth.fetchAuthSession().blockingGet().isSignedIn)
        // Signed in, the screen asks for the location first; either answer opens the main screen, and for a new
        // profile the favourites pick over it (the latest started comes first).
        login.findViewById<View>(R.id.location_allow).performClick()
        settle()
        // generateSequence pulls started intents until the shadow answers null, so this list holds
        // every screen that the location answer started.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(FavoritesActivity::class.java.name, MainActivity::class.java.name), next)
    }
}
