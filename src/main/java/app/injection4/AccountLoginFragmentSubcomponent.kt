/*
 * Abstract Dagger Android injector builder for AccountLoginFragment, declaring no members of its
 * own.
 */
package app.injection4

import app.auth.ui.AccountLoginFragment
import dagger.android.AndroidInjector

abstract class AccountLoginFragmentSubcomponent : AndroidInjector.Builder<AccountLoginFragment>()
