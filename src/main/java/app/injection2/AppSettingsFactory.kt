/*
 * Dagger factory that builds an AppSettings around the Application it reads from its provider each
 * time get runs.
 */
package app.injection2

import android.app.Application
import app.settings2.AppSettings
import modules.UserModelRepoModule
import dagger.internal.Factory
import javax.inject.Provider

public class AppSettingsFactory(
  module: UserModelRepoModule,
  applicationProvider: Provider<Application>,
) : Factory<AppSettings> {
  public val module: UserModelRepoModule

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  /**
   * Every call constructs a new AppSettings. This factory caches nothing, so any sharing comes
   * from how the binding is scoped.
   */
  public override fun `get`(): AppSettings {
    val application: Application = applicationProvider.get()
    return AppSettings(application)
  }
}
