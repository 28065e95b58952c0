/*
 * Checks that constructing AdobeInitializer with a remote config holding an Adobe app id starts
 * the core, passes that id as appId and registers the Media, Analytics and Identity extensions.
 */
package analytics2

import android.app.Application
import com.adobe.marketing.mobile.MobileCore
import com.brideria.nesnplayer.services.api.remote.model.AdobeConfig
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import config.RemoteConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Adobe set-up registers its extensions and starts the core with the app id of the remote
 * configuration (the Adobe SDK is a stand-in that keeps what it is given).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdobeInitializerTest {

    @After
    fun clearConfig() {
        // The holder is global, so clearing it keeps this config from leaking into later tests.
        RemoteConfigHolder.remoteApi = null
    }

    @Test
    fun startsTheCoreWithTheRemoteAppId() {
        RemoteConfigHolder.remoteApi = RemoteAPI(adobe = AdobeConfig("launch-app-id", null, null))

        // The constructor alone performs the set-up; no further call is needed.
        AdobeInitializer(RuntimeEnvironment.getApplication())

        assertTrue(MobileCore.isStarted())
        assertEquals("launch-app-id", MobileCore.getConfiguration()["appId"])
        assertTrue(MobileCore.getRegisteredExtensions().containsAll(listOf("Media", "Analytics", "Identity")))
    }
}
