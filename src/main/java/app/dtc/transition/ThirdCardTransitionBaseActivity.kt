/*
 * Abstract Dagger AndroidInjector builder typed to ThirdCardTransitionActivity, used to build that
 * activity's injector.
 */
package app.dtc.transition

import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity
import dagger.android.AndroidInjector

abstract class ThirdCardTransitionBaseActivity: AndroidInjector.Builder<ThirdCardTransitionActivity>()
