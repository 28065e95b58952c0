/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject AccountActivity.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.account.AccountActivity
import dagger.android.AndroidInjector

abstract class AccountActivityInjectorBuilder : AndroidInjector.Builder<AccountActivity>()
