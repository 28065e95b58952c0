/*
 * Forwards any click to the email confirmation screen's back handling, so the view behaves like
 * the system back button.
 */
package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity

class BackPressClickListener(
    val hostRef: AccountConfirmEmailActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        hostRef.onBackPressed()
    }
}
