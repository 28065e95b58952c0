/*
 * Runs DefaultVastClient against an AdServer that is started fresh for each test and stopped after
 * it. One DefaultVastLoadingParser is shared by the client and its wrapper resolver, and the
 * tracker uses the same macro replacer, so fetches, wrapper hops and pixels all fill macros the
 * same way. Each test fetches a tag, inspects the Ok or Err result, then compares the paths the
 * server recorded as pixels. Pixels fired asynchronously are polled with awaitPixels.
 */
package app.types

import adserver.AdServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacer.MacroEnvironment
import replacer.VastMacroReplacer
import result.Err
import result.Ok
import tracking.TrackingParam
import tracking.TrackingType
import tracking.VastMacroProvider
import vast.HttpClient
import vast.VastAdProvider
import vast.VastFailure
import java.io.File
import kotlin.time.Duration.Companion.seconds

/**
 * The VAST client against the ad server stand-in: wrapper resolution, the fallback to the next ad
 * and the error pixels it fires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VastClientTest {
    private lateinit var server: AdServer
    private lateinit var client: VastAdProvider

    @Before
    fun setUp() {
        server = AdServer.start(File("stubs/adserver/data"))
        // The macro values as the URLs give them (the player supplies its own provider).
        val macros = VastMacroReplacer(MacroEnvironment(), object : VastMacroProvider {
            override fun getMacros(macroNames: Set<TrackingParam>, context: TrackingType) = macroNames
        })
        val loader = DefaultVastLoadingParser(HttpClient(), VastParser(), macros)
        client = DefaultVastClient(loader, DefaultVastWrapperResolver(loader), VastTrackingProvider(HttpClient(), macros))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun wrapperResolvesToItsInlineAd() = runBlocking {
        val result = client.fetch("${server.url()}/vast/preroll.xml", 10.seconds)

        val response = (result as Ok).value
        // The third argument 0.0 is the allowed delta, so the doubles must match exactly.
        assertEquals(4.0, response.version, 0.0)
        val bundle = response.ads.single()
        assertEquals("House spot", bundle.inLine.adTitle)
        // One wrapper was followed to reach the inline ad, and its id is kept on the bundle next
        // to that ad.
        assertEquals(listOf("preroll-wrapper"), bundle.wrappers.map { it.id })
        val linear = bundle.inLine.creatives.single().linear!!
        assertEquals(15.0, linear.duration, 0.0)
        assertEquals(5.0, linear.skipoffset!!, 0.0)
        assertEquals("${server.url()}/media/spot-720.mp4", linear.mediaFiles.first().url)
        // No other ad is left to fall back to after this one.
        assertEquals(null, response.adBuffet.next())

        // Tracking goes through the client's tracker with the macros filled.
        client.getTracker().trackEvent(bundle.wrappers.single().impressions.single().url)
        // The VastError's code fills the error URL's code macro, which gives code=401 in the
        // recorded pixel.
        client.getTracker().trackError(bundle.inLine.errors.single(), vast.VastError.FileNotFoundLinearError)
        // Read without awaitPixels, so both pixels must already be recorded by the time trackError
        // returns.
        assertEquals(
            listOf("/pixel/impression?from=preroll", "/pixel/error?from=inline&code=401"),
            server.pixels()
        )
    }

    @Test
    fun brokenWrapperFallsBackAndFiresItsErrorUrl() = runBlocking {
        val result = client.fetch("${server.url()}/vast/fallback.xml", 10.seconds)

        assertEquals("Backup spot", (result as Ok).value.ads.single().inLine.adTitle)
        // The broken wrapper's error URL fires with code 300, while the backup ad is still
        // returned as Ok.
        assertEquals(listOf("/pixel/error?from=broken&code=300"), awaitPixels(1))
    }

    @Test
    fun wrapperThatForbidsFurtherWrappersStopsTheChain() = runBlocking {
        val result = client.fetch("${server.url()}/vast/chain.xml", 10.seconds)

        // The stopped chain ends as an Ok holding no ads, not as an Err.
        assertTrue((result as Ok).value.ads.isEmpty())
        // Both wrappers in the chain report code 302, the chain wrapper before the preroll one.
        assertEquals(
            listOf("/pixel/error?from=chain&code=302", "/pixel/error?from=preroll&code=302"),
            awaitPixels(2)
        )
    }

    @Test
    fun responseWithoutAdsIsReportedToItsErrorUrls() = runBlocking {
        val result = client.fetch("${server.url()}/vast/empty.xml", 10.seconds)

        // An empty response becomes an Err, and its error pixel is already recorded when fetch
        // returns, so no wait is needed.
        assertEquals(VastFailure.NoAds, (result as Err).value)
        assertEquals(listOf("/pixel/error?from=empty&code=303"), server.pixels())
    }

    @Test
    fun missingTagAndUnparsableDocumentFail() = runBlocking {
        val missing = client.fetch("${server.url()}/vast/expired.xml", 10.seconds)
        // A tag the server does not serve and a response that is not VAST both fail as LoadFailed.
        assertTrue((missing as Err).value is VastFailure.LoadFailed)

        val notVast = client.fetch("${server.url()}/pixel/none", 10.seconds)
        assertTrue((notVast as Err).value is VastFailure.LoadFailed)
    }

    @Test
    fun aDocumentTypeBeforeTheRootIsSkipped() {
        // Feeds a string directly to the parser's XML reader, with no server involved.
        val vast = VastParser().xmlParser.parse("<!DOCTYPE VAST>\n<VAST version=\"4.0\"><Ad id=\"a\"/></VAST>")

        assertEquals("4.0", vast.singleAttr("version"))
        assertEquals(1, vast.children("Ad").size)
    }

    // Error pixels of failed wrappers are fired off the request's path; wait for them.
    private suspend fun awaitPixels(count: Int): List<String> {
        repeat(100) {
            // Polls up to 100 times with 50 ms between tries, about five seconds. It then returns
            // whatever arrived, so the assertion shows the actual list.
            if (server.pixels().size >= count) return server.pixels()
            delay(50)
        }
        return server.pixels()
    }
}
