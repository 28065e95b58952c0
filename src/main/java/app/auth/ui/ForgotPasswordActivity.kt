/*
 * One button drives the flow: it validates the trimmed address, disables itself, and asks Amplify
 * for the reset. On success it shows a dialog that is given finish as its callback; on failure it
 * shows the error and enables the button again.
 */
package app.auth.ui

import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog2.showErrorDialogDefault
import com.amplifyframework.core.Amplify
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.databinding.ActivityAccountForgetPwdBinding
import theme.ActivityThemer

/**
 * The sign-in tab's "forgot password" screen: the account service mails a reset code to the
 * typed address; back closes the screen.
 */
class ForgotPasswordActivity : AppCompatActivity() {

    lateinit var binding: ActivityAccountForgetPwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        binding = ActivityAccountForgetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.resetBtn.setOnClickListener {
            val email = binding.inputEmail.text.toString().trim()
            // The address is trimmed first, so surrounding spaces pass; an empty or malformed
            // address only flags the field and sends nothing.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.inputEmail.error = getString(R.string.account_error_email)
                return@setOnClickListener
            }
            // Disabled until Amplify answers, so repeated taps cannot send several reset requests;
            // only the error path enables it again.
            binding.resetBtn.isEnabled = false
            // Amplify's callbacks may arrive off the main thread, so both wrap their view work in
            // runOnUiThread.
            Amplify.Auth.resetPassword(email,
                { runOnUiThread { showErrorDialogDefault(null, getString(R.string.account_email_send_pop_title)) { finish() } } },
                { error ->
                    runOnUiThread {
                        binding.resetBtn.isEnabled = true
                        showErrorDialogDefault(getString(R.string.unknown_error), error.message)
                    }
                })
        }
    }
}
