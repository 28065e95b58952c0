package app.injection2

import android.app.Application
import app.settings.AppPreferences
import com.google.android.gms.internal.ads.l7_2
import di.Factory
import providers.Provider

public class PreferencesProviderFactory(
  module: l7_2,
  applicationProvider: Provider<Application>,
) : Factory {
  public val module: l7_2

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public override fun `get`(): AppPreferences {
    val application: Application = applicationProvider.get()
    // The version string is passed as a fixed literal, so it must be updated by hand to stay in
    // step with the app.
    return AppPreferences(application, "8.3.0")
  }
}
