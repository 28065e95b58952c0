/*
 * openConfirmEmail starts the confirm-email activity with the credentials and newsletter choice as
 * extras, carrying along the data URI that started the current activity.
 */
package app.account.contract

import android.app.Activity
import android.content.Intent
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity

/**
 * Screens the create-account tab opens: the confirm-email screen, which receives the entered
 * credentials and newsletter choice so it can sign in once the code is accepted.
 */
class AccountCreateRouter(private val activity: Activity) {

    fun openConfirmEmail(email: String, password: String, enrollNewsletter: Boolean) {
        activity.startActivity(Intent(activity, AccountConfirmEmailActivity::class.java).apply {
            // Stays null when the current activity had no data URI, and the new screen then starts
            // without one.
            data = activity.intent?.data
            putExtra("email", email)
            putExtra("pwd", password)
            putExtra("is_enroll_newsletter", enrollNewsletter)
        })
    }
}
