package app.injection2

import android.app.Application
import app.settings2.AppSettings
import com.google.android.gms.internal.ads.l7_2
import di.Factory
import providers.Provider

public class AppSettingsFactory(
  module: l7_2,
  applicationProvider: Provider<Application>,
) : Factory {
  public val module: l7_2

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public override fun `get`(): AppSettings {
    val application: Application = applicationProvider.get()
    // A new AppSettings is created per call from the application alone; module is held but not
    // used.
    return AppSettings(application)
  }
}
