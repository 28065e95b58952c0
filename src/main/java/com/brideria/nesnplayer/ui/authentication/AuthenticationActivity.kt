/*
 * Shows the sign-in layout and places the authentication fragment in it, passing along whether a
 * new account is wanted.
 */
package com.brideria.nesnplayer.ui.authentication

import android.os.Bundle
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment
import com.brideria.nesnplayer.ui.common.BaseActivity

/**
 * Sign-in screen that the splash router opens when no one is signed in: hosts AuthenticationFragment (its
 * presenter, interactor and router do the work) in the auth_content container. The base activity's fields are
 * injected as AuthenticationActivity_MembersInjector sets them. Extra "FLAG_NEW_ACCOUNT" opens it for a new
 * account.
 */
class AuthenticationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would lose its state. A missing extra counts as
        // false.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_content, AuthenticationFragment.newInstance(intent.getBooleanExtra("FLAG_NEW_ACCOUNT", false)))
                .commit()
        }
    }
}
