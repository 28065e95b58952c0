/*
 * Dagger factory that supplies a DeviceCapabilityChecker built around the Application from its
 * provider. Both constructor arguments are kept in public read-only fields.
 */
package app.injection2

import android.app.Application
import app.playback2.DeviceCapabilityChecker
import modules.UserModelRepoModule
import dagger.internal.Factory
import javax.inject.Provider

public class ApplicationCacheFactory(
  module: UserModelRepoModule,
  applicationProvider: Provider<Application>,
) : Factory<DeviceCapabilityChecker> {
  public val module: UserModelRepoModule

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  /**
   * Nothing is cached here. Each call reads the provider again and constructs a new checker.
   */
  public override fun `get`(): DeviceCapabilityChecker {
    val application: Application = applicationProvider.get()
    return DeviceCapabilityChecker(application)
  }
}
