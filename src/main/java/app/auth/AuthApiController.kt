/*
 * Loads the remote config, checks device codec support and forwards events to the injected
 * tracker. remoteApi must be assigned before fetchRemoteApi runs.
 */
package app.auth

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI

import app.config.ConfigApi
import io.reactivex.Single
import app.auth.dtc.EventTracker
import app.playback2.DeviceCapabilities

class AuthApiController(
    val codecService: DeviceCapabilities,
    val adjustTracking: EventTracker
) : AuthView, EventTracker {

    lateinit var remoteApi: ConfigApi

    /**
     * The literal "production" matches neither "qa" nor "ensemble", so every call ends in
     * fetchAndroidConfig.
     */
    override fun fetchRemoteApi(): Single<RemoteAPI> {
        return if ("production".equals("qa", true)) {
            remoteApi.fetchQaConfig()
        } else if ("production".equals("ensemble", true)) {
            remoteApi.fetchEnsembleConfig()
        } else {
            remoteApi.fetchAndroidConfig()
        }
    }


    override fun isAuthAvailable(): Boolean {
        // True only when both checks pass; supportsHevc4k is not called when supportsHdr10 is
        // false.
        return codecService.supportsHdr10() && codecService.supportsHevc4k()
    }

    override fun trackEvent(eventName: String) = adjustTracking.trackEvent(eventName)

    override fun refresh() = Unit
}
