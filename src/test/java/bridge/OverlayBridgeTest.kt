/*
 * Builds EaseLiveBridge instances against BackendServer and observes them through the WebView's
 * loaded url, LocalBroadcastManager error broadcasts and view focus. waitFor and the idle calls
 * advance Robolectric's paused main looper, where the bridge's callbacks and broadcasts are
 * delivered. Receivers are registered before a bridge is built so no early broadcast is missed.
 * Every bridge is kept in bridge so the @After step can release it. The focus tests place the
 * overlay's container above a focusable view inside an activity and check where focus lands after
 * an unfocus request.
 */
package bridge

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.player.ErrorReport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import server.BackendServer
import java.time.Duration

/**
 * The player overlay's program lookup: the bridge asks the back-end stand-in for the game's
 * program and loads its web app url, or reports the failed lookup as an overlay error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayBridgeTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by each test that builds a bridge; it stays null otherwise, so release() then does
     * nothing.
     */
    private var bridge: EaseLiveBridge? = null

    @Before
    fun startBackend() {
        BackendServer.startForApp()
    }

    @After
    fun release() {
        bridge?.releaseResources()
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives up after ten seconds without failing; the assertions that follow report whatever
        // is missing.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs pending main-looper work, then sleeps so network threads can deliver their
            // results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsTheProgramsWebAppWithItsProgramId() {
        val overlay = EaseLiveBridge(application, FrameLayout(application), "nesn", "sr-hawks-kings", null)
        bridge = overlay
        waitFor { overlay.webView.url != null }

        // BackendServer.PROPERTY holds the server's base url, and its trailing slash is trimmed so
        // the prefix below has a single slash.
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
        // Registered before the bridge exists, because the lookup can fail and broadcast before
        // waitFor starts.
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, IntentFilter("easelive.error"))
        val overlay = EaseLiveBridge(application, FrameLayout(application), "nesn", "no-such-game", null)
        bridge = overlay
        waitFor { report != null }

        assertNotNull(report)
        // The report carries the lookup's status code and a level, and no url is loaded into the
        // WebView.
        assertEquals(404, report!!.code)
        assertEquals(100, report!!.level)
        assertEquals(null, overlay.webView.url)
    }

    @Test
    fun aKeepAliveThatComesAfterTheFirstTimeoutKeepsTheBridgeWorking() {
        val reports = ArrayList<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reports.add(intent.getParcelableExtra<ErrorReport>("error")!!.description)
            }
        }
        val broadcasts = LocalBroadcastManager.getInstance(application)
        broadcasts.registerReceiver(receiver, IntentFilter("easelive.error"))
        val overlay = EaseLiveBridge(application, FrameLayout(application), "nesn", "sr-hawks-kings", null)
        bridge = overlay
        waitFor { overlay.webView.url != null }

        // the keep alive timeout expires, and the web app's keep alive comes a second later
        overlay.handler.sendEmptyMessage(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        broadcasts.sendBroadcast(Intent("easelive.bridge.keepalive"))
        // These ten seconds give any further timeout time to fire; the single report below shows
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Unregistered so nothing after this point is added to reports.
        broadcasts.unregisterReceiver(receiver)

        assertEquals(listOf("Bridge didn't receive keep alive, retrying"), reports)
        assertEquals(3, overlay.keepAliveRetries)
    }

    @Test
    fun anUnfocusWithAnUnknownDirectionMovesFocusDown() {
        val below = overlayAboveAFocusableView()

        // center is not a direction the bridge handles, so the view below the container should
        // take focus.
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("app.unfocus").putExtra("direction", "center"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(true, below.isFocused)
    }

    @Test
    fun anUnfocusFromTheWebAppWithoutMetadataMovesFocusDown() {
        val below = overlayAboveAFocusableView()
        // Reaches the JavaScript interface that the bridge registered on the inner WebView, which
        // is the object the web app calls.
        val webApp = shadowOf(bridge!!.webView.webView).getJavascriptInterface("WebViewBridgeAndroid") as tv.JsBridge

        // An app.unfocus event with no metadata, so no direction is given.
        webApp.send("{\"event\":\"app.unfocus\"}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(true, below.isFocused)
    }

    private fun overlayAboveAFocusableView(): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = LinearLayout(activity)
        page.orientation = LinearLayout.VERTICAL
        val container = FrameLayout(activity)
        val below = View(activity)
        below.isFocusable = true
        // In touch mode a view must also be focusable in touch mode to take focus.
        below.isFocusableInTouchMode = true
        // The container comes first in the vertical layout, so the focusable view lies directly
        // below it.
        page.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        page.addView(below, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100))
        activity.setContentView(page)
        val webViewPackage = PackageInfo()
        webViewPackage.packageName = "com.google.android.webview"
        webViewPackage.versionName = "1"
        // ShadowWebView reports this package as the current WebView provider for the bridge's
        // WebView.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage)
        val overlay = EaseLiveBridge(activity, container, "nesn", "sr-hawks-kings", null)
        bridge = overlay
        val broadcasts = LocalBroadcastManager.getInstance(activity)
        // Tells the bridge the player is ready and idles so that it handles this before the test's
        // unfocus request.
        broadcasts.sendBroadcast(Intent("easelive.player.ready"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return below
    }
}
