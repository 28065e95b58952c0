/*
 * When a fetch result arrives without an error, reads the email from its JSON, shows it in a
 * toast, stores it through AccountSession and passes the email and the id returned by saveEmail to
 * the login fragment's listener. A null listener or an error skips all of this.
 */
package app.email.callback

import android.widget.Toast
import app.email.AccountSession
import app.login.FragmentHolder
import app.onboarding.LoginFragment
import com.google.android.gms.internal.ads.gn_2

class EmailFetchCallback(holder: FragmentHolder?) : EmailWatcher.EmailCallback {

    @JvmField
    val listener: EmailWatcher.EmailListener? = holder

    override fun onEmailFetched(result: EmailResult) {
        val listener = this.listener
        if (listener != null) {
            val userData = result.json
            // Needs a FragmentHolder whose fragment is a LoginFragment, and the !! below throws if
            // that fragment has no listener.
            val fragment = (listener as FragmentHolder).fragment as LoginFragment
            if (result.error == null) {
                val email = userData?.optString("email")
                val session = AccountSession(fragment.requireActivity())
                userData?.optString("id")
                Toast.makeText(fragment.activity, "Email: $email", Toast.LENGTH_LONG).show()
                val userId = session.saveEmail(email)
                gn_2.n.j(session.context)
                fragment.listener!!.onGoogleLoginSuccess(email, userId)
            }
        }
    }
}
