/*
 * One Dagger factory class serves two bindings, chosen by the type code its constructors fix. Code
 * 0 builds a TvScheduleProvider from a TvScheduleApi, and code 1 builds a MainNavigator and sets
 * its activity and preferences. Results are typed Any.
 */
package app.injection2

import app.schedule.TvScheduleProvider
import app.schedule2.MainNavigator
import app.settings.AppPreferences
import modules.UserModelRepoModule
import com.brideria.nesnplayer.ui.main.MainActivity
import dagger.internal.Factory
import di.InstanceFactory
import javax.inject.Provider
import services.TvScheduleApi

public class TvScheduleModuleFactory private constructor(
  public val module: Any,
  public val provider: Provider<*>,
  public val type: Int,
) : Factory<Any> {
  public constructor(module: UserModelRepoModule, provider: Factory<*>) : this(module, provider, 0)

  /**
   * Type 1 swaps the arguments into the fields. The InstanceFactory becomes provider and must
   * yield a MainActivity, and the second factory becomes module and must yield AppPreferences;
   * otherwise get throws ClassCastException.
   */
  public constructor(provider: InstanceFactory, module: Factory<*>) : this(module, provider, 1)

  public override fun `get`(): Any = when (type) {
    0 -> TvScheduleProvider(provider.get() as TvScheduleApi)
    else -> {
      // The navigator is constructed empty, and both properties are set before it is returned.
      val navigator = MainNavigator()
      navigator.activity = provider.get() as MainActivity
      navigator.preferences = (module as Provider<*>).get() as AppPreferences
      navigator
    }
  }
}
