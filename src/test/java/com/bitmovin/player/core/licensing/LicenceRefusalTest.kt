/*
 * Runs the licensing service against a local licensing server that refuses, using a real event
 * emitter, error emitter and HTTP client. After validateLicense, the test drains the paused main
 * looper until the status leaves Pending or 15 s pass. It then checks the final status, the
 * emitted events, and that a request to the server carried the app key. The service is disposed at
 * the end.
 */
package com.bitmovin.player.core.licensing

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.errors.ErrorEmitter
import com.bitmovin.player.core.events.DefaultPlayerEventEmitter
import com.bitmovin.player.core.playback.DefaultHttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.PlayerSdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.LicensingServer

/**
 * The library's licence check against the licence server's stand-in on this machine, which refuses:
 * the check ends denied, with the library's own licence error and no LicenseValidated event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LicenceRefusalTest {

    @Test
    fun refusedCheckReportsTheLicenceErrorAndGrantsNothing() {
        LicensingServer.startForApp()
        val context = RuntimeEnvironment.getApplication()
        val emitter = DefaultPlayerEventEmitter(Handler(Looper.getMainLooper()))
        val errors = mutableListOf<PlayerEvent.Error>()
        val validated = mutableListOf<PlayerEvent.LicenseValidated>()
        emitter.on(PlayerEvent.Error::class) { errors.add(it) }
        emitter.on(PlayerEvent.LicenseValidated::class) { validated.add(it) }
        // The same key goes into both the key holder and the player config. The last assertion
        // looks for it in the requests the server recorded.
        val service = DefaultLicensingService(
            DefaultScopeProvider(),
            emitter,
            LicenseKeyHolder("key-of-the-app"),
            PlayerSdkConfig(context, PlayerConfig(key = "key-of-the-app")),
            ErrorEmitter(context, emitter),
            DefaultHttpClient(DefaultScopeProvider()),
        )

        // validateLicense returns before the answer arrives, and the status stays Pending until
        // the response has been handled.
        service.validateLicense()
        val until = System.currentTimeMillis() + 15_000
        // The loop stops once the status is no longer Pending or after 15 s. The final idle then
        // runs callbacks still queued, such as delivery to the listeners.
        while (service.status == LicenseStatus.Pending && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LicenseStatus.Denied, service.status)
        // Exactly one error event, with code LicenseAuthenticationFailed, is expected; a second
        // error or any other code fails the test.
        assertEquals(listOf(PlayerErrorCode.LicenseAuthenticationFailed), errors.map { it.code })
        assertTrue(validated.isEmpty())
        assertTrue(LicensingServer.get().requests().any { it.contains("key-of-the-app") })
        service.dispose()
    }
}
