/*
 * Abstract AndroidInjector builder for SignOutFragment, declaring nothing of its own.
 */
package injection

import dagger.android.AndroidInjector
import app.account.signout.SignOutFragment

abstract class ScoresScreenInjector : AndroidInjector.Builder<SignOutFragment>()
