/*
 * Contract for the auth data source: remote config, an auth availability check and event tracking.
 */
package app.auth

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import io.reactivex.Single
import app.ui.Refreshable

interface AuthView : Refreshable {

    fun fetchRemoteApi(): Single<RemoteAPI>

    fun isAuthAvailable(): Boolean

    fun trackEvent(eventName: String)
}
