/*
 * One Dagger factory class serves two bindings, chosen by the type code each public constructor
 * fixes. Code 0 wraps a VideoApiClient in a BrightcoveCmsRepository, and code 1 joins an auth
 * manager and a schedule service into a ThirdCardTransitionInteractorImpl. Because get returns
 * Any, callers cast the result to the type their constructor implies.
 */
package app.injection2

import modules.NetworkModule
import app.auth.dtc.DtcAuthManager
import app.dtc.transition.ThirdCardTransitionInteractorImpl
import app.schedule.TvScheduleService
import dagger.internal.Factory
import javax.inject.Provider
import app.network.BrightcoveCmsRepository
import app.network.VideoApiClient

public class BrightcoveCmsFactory private constructor(
  public val module: Any,
  public val provider: Provider<*>,
  public val type: Int,
) : Factory<Any> {
  /**
   * Type 0: provider must yield a VideoApiClient, or get throws ClassCastException.
   */
  public constructor(module: NetworkModule, provider: Provider<*>) : this(module, provider, 0)

  /**
   * Type 1 stores its arguments swapped. The first argument becomes provider and must yield a
   * DtcAuthManager, and the second becomes module and must yield a TvScheduleService.
   */
  public constructor(provider: Provider<*>, module: Provider<*>) : this(module, provider, 1)

  public override fun `get`(): Any = when (type) {
    0 -> BrightcoveCmsRepository(provider.get() as VideoApiClient)
    else -> {
      val authManager = provider.get() as DtcAuthManager
      val scheduleService = (module as Provider<*>).get() as TvScheduleService
      ThirdCardTransitionInteractorImpl(authManager, scheduleService)
    }
  }
}
