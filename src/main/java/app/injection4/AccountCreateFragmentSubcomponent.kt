/*
 * Abstract Dagger Android injector builder for AccountCreateFragment, declaring no members of its
 * own.
 */
package app.injection4

import app.auth.ui.AccountCreateFragment
import dagger.android.AndroidInjector

abstract class AccountCreateFragmentSubcomponent : AndroidInjector.Builder<AccountCreateFragment>()
