/*
 * Builds a WebVTT thumbnail parser from an asset cache, a decoder around media3's WebvttParser and
 * a reporter that keeps only warning events, then parses track files written into a temporary
 * folder. Parsed tracks go into an in-memory timeline store, which is queried with a time in
 * seconds and a resolution. The tests check a cue's start, end and sprite rectangle, and that
 * relative image names resolve against the track's folder. They also check that unparseable text
 * yields an empty list and one warning rather than an exception.
 */
package com.bitmovin.player.core.thumbnail

import android.app.Application
import android.net.Uri
import androidx.media3.extractor.text.webvtt.WebvttParser
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.servicefactory.WebVttThumbnailDecoder
import com.bitmovin.player.core.servicefactory.WebVttThumbnailTrackParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A source's thumbnails from a WebVTT thumbnail track: the track is loaded, its cues become sprite
 * thumbnails, and the thumbnail store answers by time; a track that cannot be parsed is a source
 * warning and gives no thumbnails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailTrackTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private val warnings = mutableListOf<SourceEvent.Warning>()

    /**
     * Only warnings delivered through reportSourceWarningEvent are kept; errors and coded warnings
     * sent through the other two methods are dropped, so the assertions see event warnings alone.
     */
    private val reporter = object : SourceEventReporter {
        override fun reportSourceError(errorCode: SourceErrorCode, data: Any?, vararg replacements: String) {}
        override fun reportSourceWarning(warningCode: SourceWarningCode, vararg replacements: String) {}
        override fun reportSourceWarningEvent(warning: SourceEvent.Warning) {
            warnings += warning
        }
    }

    /**
     * Builds a new parser on each call, wired to this instance's reporter and to the application's
     * assets.
     */
    private fun parser() = WebVttThumbnailTrackParser(
        AssetCache(RuntimeEnvironment.getApplication().assets, DefaultScopeProvider()),
        WebVttThumbnailDecoder(WebvttParser()),
        reporter,
    )

    @Test
    fun spriteThumbnailsOfAWebVttTrackAreFoundByTime() {
        val track = folder.newFile("thumbs.vtt").apply {
            writeText(
                "WEBVTT\n\n" +
                    "00:00:00.000 --> 00:00:05.000\nsprite.jpg#xywh=0,0,160,90\n\n" +
                    "00:00:05.000 --> 00:00:10.000\nsprite.jpg#xywh=160,0,160,90\n",
            )
        }
        val store = InMemoryThumbnailTimelineStore()
        store.setTracks(runBlocking { parser().parse(ThumbnailPlaylist.WebVtt(track.path)) })

        // At 7.0 s the query falls inside the second cue (5 to 10 s), so the thumbnail carries
        // that cue's xywh of 160,0,160,90. At 11.0 s it lies past the last cue's end, so null is
        // expected.
        val thumbnail = store.getThumbnail(7.0, Resolution(1280, 720))!!
        assertEquals(5.0, thumbnail.start, 0.001)
        assertEquals(10.0, thumbnail.end, 0.001)
        assertEquals(listOf(160, 0, 160, 90), listOf(thumbnail.x, thumbnail.y, thumbnail.width, thumbnail.height))
        // The cue names sprite.jpg without a folder, so the resolved URI must end in the temporary
        // folder's name followed by the image name.
        assertTrue(thumbnail.uri.toString().endsWith(folder.root.name + "/sprite.jpg"))
        assertNull(store.getThumbnail(11.0, Resolution(1280, 720)))
        assertTrue(warnings.isEmpty())
    }

    @Test
    fun aTrackThatIsNoWebVttIsAWarningAndNoThumbnails() {
        val track = folder.newFile("thumbs.vtt").apply { writeText("not a thumbnail track") }

        val tracks = runBlocking { parser().parse(ThumbnailPlaylist.WebVtt(track.path)) }

        assertTrue(tracks.isEmpty())
        // The text has no WEBVTT header, so the expected result is an empty track list and exactly
        // one warning carrying UnsupportedCodecOrFormat.
        assertEquals(SourceWarningCode.UnsupportedCodecOrFormat, warnings.single().code)
    }

    @Test
    fun aTrackGivenAsFileUriFindsImagesInASubfolderAndAnEmptyStoreHasNoThumbnail() {
        val track = folder.newFile("thumbs.vtt").apply {
            writeText("WEBVTT\n\n00:00:00.000 --> 00:00:05.000\nimages/sprite.jpg#xywh=0,0,160,90\n")
        }
        val store = InMemoryThumbnailTimelineStore()
        // A store that has never been given tracks must answer null, not fail.
        assertNull(store.getThumbnail(1.0, Resolution(1280, 720)))

        // The track is passed as a file URI string rather than a plain path, and the images/
        // prefix of the cue is expected to survive into the resolved image URI.
        store.setTracks(runBlocking { parser().parse(ThumbnailPlaylist.WebVtt(Uri.fromFile(track).toString())) })

        val thumbnail = store.getThumbnail(1.0, Resolution(1280, 720))!!
        assertTrue(thumbnail.uri.toString().endsWith(folder.root.name + "/images/sprite.jpg"))
        assertTrue(warnings.isEmpty())
    }
}
