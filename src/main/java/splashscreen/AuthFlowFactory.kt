/*
 * Builds a new AuthApiController on each get from the device capabilities and the event tracker,
 * then sets its remote config API as a property.
 */
package splashscreen

import app.auth.AuthApiController
import app.auth.dtc.EventTracker
import app.config.ConfigApi
import app.playback2.DeviceCapabilities
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The splash screen's back-end side (AuthApiController): the remote configuration fetch, whether
 * the device offers the 4K option, and the Adjust event of an app open.
 */
class AuthFlowFactory(
    private val deviceCapabilitiesProvider: Provider<DeviceCapabilities>,
    private val eventTrackerProvider: Provider<EventTracker>,
    private val configApiProvider: Provider<ConfigApi>
) : Factory<AuthApiController> {
    override fun get(): AuthApiController {
        val controller = AuthApiController(deviceCapabilitiesProvider.get(), eventTrackerProvider.get())
        // This is assigned after construction, so remoteApi is not yet set while the controller's
        // constructor runs.
        controller.remoteApi = configApiProvider.get()
        return controller
    }
}
