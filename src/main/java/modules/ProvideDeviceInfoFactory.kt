/*
 * Answers the DeviceCapabilities binding with a new DeviceCapabilityChecker over the Application
 * on every get.
 */
package modules

import android.app.Application
import app.playback2.DeviceCapabilities
import app.playback2.DeviceCapabilityChecker
import dagger.internal.Factory
import flow.FlowModule
import javax.inject.Provider

/**
 * What the device can play (HDR10, 4K HEVC), which decides the streams and the 4K option offered.
 */
class ProvideDeviceInfoFactory(
    private val module: FlowModule,
    private val applicationProvider: Provider<Application>
) : Factory<DeviceCapabilities> {
    /**
     * The declared type is the interface, so callers depend only on DeviceCapabilities and not on
     * the checker class.
     */
    override fun get(): DeviceCapabilities = DeviceCapabilityChecker(applicationProvider.get())
}
