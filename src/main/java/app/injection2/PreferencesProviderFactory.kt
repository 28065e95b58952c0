/*
 * Dagger factory that constructs AppPreferences from the provided Application plus a fixed string
 * literal passed as the second argument.
 */
package app.injection2

import android.app.Application
import app.settings.AppPreferences
import modules.UserModelRepoModule
import dagger.internal.Factory
import javax.inject.Provider

public class PreferencesProviderFactory(
  module: UserModelRepoModule,
  applicationProvider: Provider<Application>,
) : Factory<AppPreferences> {
  public val module: UserModelRepoModule

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public override fun `get`(): AppPreferences {
    val application: Application = applicationProvider.get()
    // The second argument is compiled in, so changing what AppPreferences receives here needs a
    // code change rather than configuration.
    return AppPreferences(application, "8.3.0")
  }
}
