/*
 * Dagger AndroidInjector builder whose injection target is ServiceContentFragment.
 */
package di.injector.builders

import dagger.android.AndroidInjector
import servicecontent.ServiceContentFragment

abstract class ServiceInjectorBuilder : AndroidInjector.Builder<ServiceContentFragment>()
