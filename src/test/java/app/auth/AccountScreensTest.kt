package app.auth

import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.auth.SignUpSteps.settle
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.R
import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The account job on the screens themselves, from the Application that the manifest names: the sign-in screen's
 * create-account tab, the confirm-email screen that its dialog opens (with the code the sign-in stand-in "mails"),
 * then the sign-in tab, whose own check refuses an empty password before the sign-in service is asked.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun signedIn() = RxAmplify.Auth.fetchAuthSession().blockingGet().isSignedIn

    @Test
    fun signUpConfirmEmailThenSignIn() {
        SignUpSteps.startSignedOut()
        val email = "screen.fan@example.test"
        val screen = Robolectric.buildActivity(AccountSignInOrUpActivity::class.java).setup().get()

        val create = screen.accountCreateFragment!!.requireView()
        create.findViewById<TextView>(R.id.input_first_name).text = "Screen"
        create.findViewById<TextView>(R.id.input_email).text = email
        create.findViewById<TextView>(R.id.input_password).text = "Goodpass1!"
        create.findViewById<CheckBox>(R.id.agree_btn).isChecked = true
        create.findViewById<View>(R.id.sign_up_btn).performClick()
        settle()
        // The app tells the user that a code was mailed; its button opens the confirm-email screen.
        SignUpSteps.confirmMailedCode(email)
        assertTrue(signedIn())
        RxAmplify.Auth.signOut().blockingAwait()
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The sign-in tab: an empty password is refused by the tab's own check.
        screen.findViewById<TabLayout>(R.id.account_tablayout).getTabAt(1)!!.select()
        settle()
        val login = screen.tabSelectionAdapter!!.binding
        login.emailInput.setText(email)
        login.passwordInput.setText("")
        assertFalse(login.loginButton.isEnabled)
        assertEquals(app.getString(R.string.account_error_password), login.passwordLayout.error)
        login.loginButton.performClick()
        settle()
        assertFalse(signedIn())

        login.passwordInput.setText("Goodpass1!")
        login.loginButton.performClick()
        settle()
        assertTrue(signedIn())
        // Signed in, the app goes on to the main screen, and for a new profile the favourites pick over it.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(FavoritesActivity::class.java.name, MainActivity::class.java.name), next)
    }

    @Test
    fun aRefusedSignInAfterTheCodeIsShownInADialog() {
        SignUpSteps.startSignedOut()
        val intent = Intent(app, AccountConfirmEmailActivity::class.java)
            .putExtra("email", "nobody.here@example.test").putExtra("pwd", "Goodpass1!")
        val confirm = Robolectric.buildActivity(AccountConfirmEmailActivity::class.java, intent).setup().get()
        // The code was accepted, so the screen signs in; the sign-in service knows no such user.
        confirm.messageHandler.sendMessage(Message().apply { obj = AccountConfirmEmailActivity.EmailVerifyResult.SUCCESS })
        settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
