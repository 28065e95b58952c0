package app.injection2

import android.app.Application
import app.playback2.DeviceCapabilityChecker
import com.google.android.gms.internal.ads.l7_2
import di.Factory
import providers.Provider

/**
 * Builds a new DeviceCapabilityChecker from the application on every get call; module is kept but
 * never read here.
 */
public class ApplicationCacheFactory(
  module: l7_2,
  applicationProvider: Provider<Application>,
) : Factory {
  public val module: l7_2

  public val applicationProvider: Provider<Application>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
  }

  public override fun `get`(): DeviceCapabilityChecker {
    val application: Application = applicationProvider.get()
    return DeviceCapabilityChecker(application)
  }
}
