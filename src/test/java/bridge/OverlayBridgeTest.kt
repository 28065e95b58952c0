package bridge

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.player.ErrorReport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * The player overlay's program lookup: the bridge asks the back-end stand-in for the game's
 * program and loads its web app url, or reports the failed lookup as an overlay error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayBridgeTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private var bridge: IxleLorBridge? = null

    @Before
    fun startBackend() {
        BackendServer.startForApp()
    }

    @After
    fun release() {
        bridge?.releaseResources()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsTheProgramsWebAppWithItsProgramId() {
        val overlay = IxleLorBridge(application, FrameLayout(application), "nesn", "sr-hawks-kings", null)
        bridge = overlay
        waitFor { overlay.webView.url != null }

        val server = System.getProperty(BackendServer.PROPERTY).trimEnd('/')
        val url = overlay.webView.url
        assertEquals(true, url.startsWith("$server/easelive/webapp/?"))
        assertEquals(true, url.contains("programId=sr-hawks-kings"))
        assertEquals(true, url.contains("lang=en"))
    }

    @Test
    fun reportsAnUnknownProgramAsAnOverlayError() {
        var report: ErrorReport? = null
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                report = intent.getParcelableExtra("error")
            }
        }
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, IntentFilter("ixlelor.error"))
        val overlay = IxleLorBridge(application, FrameLayout(application), "nesn", "no-such-game", null)
        bridge = overlay
        waitFor { report != null }

        assertNotNull(report)
        assertEquals(404, report!!.code)
        assertEquals(100, report!!.level)
        assertEquals(null, overlay.webView.url)
    }
}
