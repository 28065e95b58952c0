/*
 * Abstract Dagger Android injector builder for AccountConfirmEmailActivity, declaring no members
 * of its own.
 */
package app.injection4

import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import dagger.android.AndroidInjector

abstract class AccountConfirmEmailActivitySubcomponent :
    AndroidInjector.Builder<AccountConfirmEmailActivity>()
