/*
 * Abstract AndroidInjector builder for ManageAccountActivity, declaring nothing of its own.
 */
package injection

import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import dagger.android.AndroidInjector

abstract class ManageAccountActivityInjector : AndroidInjector.Builder<ManageAccountActivity>()
