/*
 * Writes a three-byte sprite and a two-cue WebVTT track that names that sprite twice. The track is
 * then downloaded through a media3 CacheDataSource over a SimpleCache in the temporary folder,
 * with no eviction. The downloader is expected to store the image once, as thn-0 beside the
 * destination file, and to write the track text. Its reported progress must end at 100, and
 * remove() must delete both files.
 */
package com.bitmovin.player.core.thumbnail3

import android.app.Application
import android.net.Uri
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The offline download of a WebVTT thumbnail track: each distinct image is stored once beside the
 * downloaded track, progress reaches 100, and removing the download deletes the files again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailDownloadTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun thumbnailTrackAndItsImagesAreDownloadedAndRemoved() {
        folder.newFile("sprite.jpg").writeBytes(byteArrayOf(1, 2, 3))
        val track = folder.newFile("thumbs.vtt").apply {
            writeText(
                "WEBVTT\n\n" +
                    "00:00:00.000 --> 00:00:05.000\nsprite.jpg#xywh=0,0,160,90\n\n" +
                    "00:00:05.000 --> 00:00:10.000\nsprite.jpg#xywh=160,0,160,90\n",
            )
        }
        // The cache lives in its own subfolder of the temporary folder; release() at the end frees
        // the SimpleCache, which holds a lock on that folder until released.
        val cache = SimpleCache(
            folder.newFolder("cache"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(RuntimeEnvironment.getApplication()),
        )
        val factory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(FileDataSource.Factory())
        val destination = File(folder.root, "offline/thumbs/thumbs.vtt")
        val percentages = mutableListOf<Float>()

        val downloader = ThumbnailDownloader(Uri.fromFile(track), destination, factory)
        // The listener's third argument is the percentage; only the last value reported is
        // checked.
        downloader.download { _, _, percent -> percentages += percent }

        val image = File(destination.parentFile, "thn-0")
        assertEquals(listOf<Byte>(1, 2, 3), image.readBytes().toList())
        // Both cues name the same sprite.jpg, so only one image file is written and no thn-1 may
        // appear.
        assertFalse(File(destination.parentFile, "thn-1").exists())
        assertTrue(destination.readText().startsWith("WEBVTT"))
        assertEquals(100f, percentages.last(), 0.001f)

        downloader.remove()
        assertFalse(image.exists())
        assertFalse(destination.exists())
        cache.release()
    }
}
