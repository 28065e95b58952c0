/*
 * Exercises VideoAuth with Retrofit clients built on the local host and a remote configuration
 * parsed from inline JSON. That configuration lists one premium and one non-premium provider. Each
 * test starts the sign-in flow, reads the provider list from the intent that the flow started for
 * the picker activity, and signs in through a presenter. Results are checked on VideoAuth, on the
 * authorization token and on the TV-provider page's interactor. Order matters: startAuthNFlow must
 * run before pickerList, which reads the intent that call started.
 */
package com.brideria.nesnplayer.auth

import android.app.Application
import android.os.Looper
import app.config2.AppConfig
import app.settings.AppPreferences
import app.zenralix.picker.MvpdAuthUseCaseImpl
import app.zenralix.picker.MvpdPickerPresenter
import auth.picker.MvpdPresenter
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.TravelRightsApi
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderContract
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderInteractor
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * TV-provider sign-in as the app runs it: VideoAuth starts the sign-in, the provider service (its
 * stand-in, listing the providers of assets/accessenabler/providers.json) asks for a provider, the
 * app opens its picker with that list, and the picker's presenter signs in with the provider
 * tapped; authorization then follows the provider signed in with, and the TV-provider page reports
 * it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderSignInTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Creates a Retrofit implementation of the given interface on the local host, with Gson
     * conversion and RxJava 2 call adapters.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)

    @Before
    fun setUp() {
        // RemoteConfig.remoteConfig is shared static state and is set again before every test.
        // HarborCable is marked premium and CoastalStream is not; the filtering and the id lookups
        // below depend on that split.
        RemoteConfig.remoteConfig = Gson().fromJson(
            """{"adobe":{"requestor":"NESN","statement":"eyJhbGciOiJub25lIn0.eyJzb2Z0d2FyZV9pZCI6ImxvY2FsLWFwcCJ9.local"},"mvpds":[
              {"id":"HarborCable","displayName":"Harbor Cable","isPremium":true},
              {"id":"CoastalStream","displayName":"Coastal Stream","isPremium":false}]}""",
            RemoteAPI::class.java
        )
        AppPreferences(app, "8.3.0").setProviderPopUp(true)
    }

    /** The provider list that the picker screen opens with. */
    private fun pickerList(): List<Mvpd> {
        // nextStartedActivity removes the intent it returns, so a second call would see the next
        // activity instead. The list travels as a serializable extra, and filterIsInstance drops
        // any entry that is not an Mvpd.
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(MvpdPickerActivity::class.java.name, picker.component?.className)
        return (picker.getSerializableExtra("MVPD_LIST_KEY") as List<*>).filterIsInstance<Mvpd>()
    }

    /** The TV-provider page's check, as its presenter asks it: signed in, and with which provider. */
    private fun checkOnProviderPage(videoAuth: VideoAuth): Any? {
        val page = TVProviderInteractor().apply { this.videoAuth = videoAuth }
        var answer: Any? = null
        // On success the answer is a pair of the authenticated flag and the provider id; on
        // failure it is the string "error". Callers compare against either shape.
        page.doCheckAuthN(object : TVProviderContract.InteractorOutput {
            override fun onSuccess(isAuthenticated: Boolean, mvpd: Mvpd?) { answer = isAuthenticated to mvpd?.id }
            override fun onError(message: String?) { answer = "error" }
            override fun onReceiveZipcode(zipcode: String) {}
        })
        // The page waits a second before it asks, then answers on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 50 ms of real time and then idles the main looper, for up to 10 000 ms, until a
        // callback has set answer. If time runs out, null is returned.
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // cleanUp runs whether or not an answer came, before the answer is returned.
        page.cleanUp()
        return answer
    }

    @Test
    fun providerPickedIsSignedInAndAuthorized() {
        val videoAuth = VideoAuth(app, api(TravelRightsApi::class.java), api(IpStackApi::class.java), AppConfig())
        assertFalse(videoAuth.isLoggedIn())

        // test() subscribes at once, so the flow is live while the presenter works; its single
        // value true is asserted only after the tap.
        val signIn = videoAuth.startAuthNFlow(false).test()
        // The picker's presenter shows the premium providers; a tap signs in with one.
        val presenter = MvpdPickerPresenter().apply {
            useCase = MvpdAuthUseCaseImpl().apply {
                tvProviderList = RemoteConfig.remoteConfig!!.mvpds!!
                this.videoAuth = videoAuth
            }
        }
        // Of the two configured providers, only HarborCable, the premium one, is expected back.
        // Each row pairs the picker's Mvpd with its configuration entry, and authenticate receives
        // both halves of the first row.
        val rows = presenter.filterProviders(pickerList())!!
        assertEquals(listOf("HarborCable"), rows.map { it.first.id })
        presenter.authenticate(rows[0].first, rows[0].second)

        signIn.assertValue(true)
        assertTrue(videoAuth.isLoggedIn())
        assertEquals("Harbor Cable", videoAuth.getSelectedTvProvider()?.displayName)
        // Exactly one token and a completed stream are expected for the requestor id once signed
        // in.
        videoAuth.getAuthZToken("NESN").test().assertValueCount(1).assertComplete()
        // The TV-provider page shows the provider signed in with.
        assertEquals(true to "HarborCable", checkOnProviderPage(videoAuth))
    }

    @Test
    fun signInScreenClosedBeforeTheProviderIsPickedStillSignsIn() {
        val videoAuth = VideoAuth(app, api(TravelRightsApi::class.java), api(IpStackApi::class.java), AppConfig())
        // The screen that started the sign-in is closed while the picker is open.
        videoAuth.startAuthNFlow(false).test().dispose()
        val presenter = MvpdPickerPresenter().apply {
            useCase = MvpdAuthUseCaseImpl().apply {
                tvProviderList = RemoteConfig.remoteConfig!!.mvpds!!
                this.videoAuth = videoAuth
            }
        }
        val rows = presenter.filterProviders(pickerList())!!
        presenter.authenticate(rows[0].first, rows[0].second)

        assertTrue(videoAuth.isLoggedIn())
        videoAuth.checkAuthN().test().assertValue(true)
    }

    @Test
    fun providerWithoutTheChannelsIsRefusedAuthorization() {
        val videoAuth = VideoAuth(app, api(TravelRightsApi::class.java), api(IpStackApi::class.java), AppConfig())
        // Not signed in: no token at all, and the TV-provider page finds no provider.
        videoAuth.getAuthZToken("NESN").test().assertError(Exception::class.java)
        assertEquals("error", checkOnProviderPage(videoAuth))

        val signIn = videoAuth.startAuthNFlow(false).test()
        // The "more providers" page lists the others; a tap there signs in the same way.
        val morePage = MvpdPresenter().apply {
            tvProviderList = RemoteConfig.remoteConfig!!.mvpds!!
            this.videoAuth = videoAuth
        }
        val coastal = pickerList().first { it.id == "CoastalStream" }
        morePage.authenticate(coastal, RemoteConfig.remoteConfig!!.mvpds!!.first { it.id == "CoastalStream" })

        signIn.assertValue(true)
        // Sign-in with CoastalStream succeeds, yet the token request is still expected to fail:
        // being logged in does not by itself give authorization.
        videoAuth.getAuthZToken("NESN").test().assertError(Exception::class.java)
    }
}
