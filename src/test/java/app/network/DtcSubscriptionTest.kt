/*
 * Builds DtcAuthManager from real parts, with each Retrofit API pointed at the local
 * BackendServer, and runs one entitlement check through to its callback. The account id is written
 * into AppPreferences first, because the check is made for the signed-in account. A CountDownLatch
 * holds the test until the callback fires. The static subscription state on DtcAuthManager is read
 * afterward.
 */
package app.network

import android.app.Application
import app.auth.AuthPurpose
import app.auth.dtc.DtcAuthManager
import app.config2.AppConfig
import app.geo.IpLookupService
import app.geo.ReverseGeocodeService
import app.live.auth.LiveAuthInterimItem
import app.playback2.LocationServiceProvider
import app.settings.AppPreferences
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TravelRightsApi
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The subscription check as the app makes it (DtcAuthManager's entitlement check for the signed-in
 * account, through DtcApi at the subscription service's base URL from AppConfig) against the
 * back-end stand-in, whose billing answers unpaid: the account is not entitled and no
 * subscription is active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DtcSubscriptionTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each API gets its own Retrofit instance with Gson conversion and the RxJava2 call adapter.
     * Retrofit requires a base URL ending in a slash, which is why the server URL has one
     * appended.
     */
    private fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)

    @Test
    fun anAccountWithoutAPurchaseIsAnsweredUnpaid() {
        val local = BackendServer.startForApp() + "/"
        // Confirms that AppConfig's subscription URL starts with the address held in the system
        // property BackendServer.PROPERTY. Without that, the check would not reach this server.
        assertTrue(AppConfig().dtcBaseUrl.startsWith(System.getProperty(BackendServer.PROPERTY)!!))
        val preferences = AppPreferences(app, "8.3.0")
        // The signed-in account, as the sign-in keeps it.
        preferences.preferences.edit().putString("COGNITO_USER_ID", "user-1").apply()
        val videoAuth = VideoAuth(app, api(local, TravelRightsApi::class.java), api(local, IpStackApi::class.java), AppConfig())
        val location = LocationServiceProvider(app, api(local, IpLookupService::class.java), api(local, ReverseGeocodeService::class.java), preferences)
        val dtcAuth = DtcAuthManager(videoAuth, preferences, location, api(AppConfig().dtcBaseUrl, DtcApi::class.java))

        val done = CountDownLatch(1)
        var answer: Pair<Boolean, String>? = null
        var checked: LiveAuthInterimItem? = null
        dtcAuth.checkEntitlement(LiveAuthInterimItem(zipCode = "02134"), AuthPurpose.General.ENTITLEMENT) { result, item ->
            answer = result
            checked = item
            done.countDown()
        }
        // Waits at most 20 s; a false return means the callback never fired.
        assertTrue(done.await(20, TimeUnit.SECONDS))

        // The unpaid answer comes back as false with an empty message, the item is marked
        // inactive, and the stored subscription status reads "none".
        assertEquals(false to "", answer)
        assertFalse(checked!!.dtcSubscriptionActive)
        assertFalse(DtcAuthManager.isSubscriptionActive())
        assertEquals("none", DtcAuthManager.subscriptionResponse?.subscription?.subscriptionStatus)
    }
}
