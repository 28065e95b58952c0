/*
 * Abstract Dagger Android injector builder for AccountSignInOrUpActivity, declaring no members of
 * its own.
 */
package app.injection4

import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import dagger.android.AndroidInjector

abstract class AccountSignInOrUpActivitySubcomponent : AndroidInjector.Builder<AccountSignInOrUpActivity>()
