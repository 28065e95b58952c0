package app.network

import android.app.Application
import app.config2.AppConfig
import app.network.DtcApi.EntitlementCheckType
import app.network.DtcApi.LocationCheckType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

/**
 * The subscription check as the app makes it (DtcApi's helper with the headers it fixes, the
 * subscription service's base URL from AppConfig) against the back-end stand-in, whose billing
 * answers unpaid: the account gets no valid playback token, so the app treats it as not
 * subscribed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DtcSubscriptionTest {

    @Test
    fun anAccountWithoutAPurchaseIsAnsweredUnpaid() {
        BackendServer.startForApp()
        val api = Retrofit.Builder()
            .baseUrl(AppConfig().dtcBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DtcApi::class.java)

        val response = DtcApi.DtcSubscriptionHelper.fetchSubscription(
            api, "user-1", "access", "id-token", "", "02134", "device-1",
            EntitlementCheckType.check_entitlement, LocationCheckType.ip_address,
            "MA", "US", "", null, ""
        ).blockingGet()

        assertTrue(AppConfig().dtcBaseUrl.startsWith(System.getProperty(BackendServer.PROPERTY)!!))
        assertEquals("none", response.subscription?.subscriptionStatus)
        assertFalse(response.isValidToken)
        assertTrue(response.isTokenAboutToExpire)
        assertFalse(response.reached_concurrent_limit)
    }
}
