/*
 * Downloads a thumbnail track and its images for offline use. fetchThumbnails parses the track at
 * uri, and buildPathMap gives each distinct image URI a local file named by thumbnailPrefix plus a
 * counter. prepareDownload drops the images already on disk and sets the counters. download then
 * writes the track list through ThumbnailWriterKt.writeWebVtt with local file URIs, copies each
 * missing image through the downloading data source into FileDataSink, and reports progress by
 * finished files. remove reads the track through the cache data source, deletes the files it maps
 * to and removes the cached track.
 */
package com.bitmovin.player.core.thumbnail3;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.PriorityTaskManager;

import androidx.media3.datasource.DataSpec;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.internal.ThumbnailHelper;
import com.bitmovin.player.core.media.TimeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

public class ThumbnailDownloader implements Downloader {
    private static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("d");

    protected final FileDataSink fileSink;
    protected final PriorityTaskManager priorityTaskManager;
    @NonNull
    protected final Uri uri;
    @NonNull
    protected final DataSource upstreamDataSource;
    @NonNull
    protected final CacheDataSource cache;
    @NonNull
    protected final File outputFile;

    private final File outputDir;
    /**
     * Path prefix for image files, such as outputDir/thn-, to which assignFilePath appends the
     * running index.
     */
    private final String thumbnailPrefix;

    /**
     * Stays -1 until prepareDownload has counted the image files; getProgress reports -1.0 while
     * it does.
     */
    private volatile int totalCount;
    private volatile int downloadedCount;
    /**
     * Counts only the bytes read in the current download call; prepareDownload resets it to 0.
     */
    private volatile long bytesDownloaded;
    /**
     * Set by cancel from any thread, and checked by download before each image and after each
     * read.
     */
    private final AtomicBoolean cancelled;

    /**
     * Set by prepareDownload and used by download to rewrite the track list.
     */
    private List<Thumbnail> thumbnails;

    public ThumbnailDownloader(@NonNull Uri uri, @NonNull File destFile,
                               @NonNull CacheDataSource.Factory cacheDataSourceFactory) {
        this.uri = uri;
        this.outputFile = destFile;
        this.outputDir = destFile.getParentFile();
        thumbnailPrefix = new File(outputDir, "thn-").toString();
        // The removal data source serves remove; the downloading one serves track fetching and
        // image copying in download.
        cache = cacheDataSourceFactory.createDataSourceForRemovingDownload();
        upstreamDataSource = cacheDataSourceFactory.createDataSourceForDownloading();
        fileSink = new FileDataSink();

        priorityTaskManager = null;
        totalCount = -1;
        cancelled = new AtomicBoolean();
    }

    /**
     * Gives a percentage of image files. For example, 1 of 4 done gives 25.0, a total of 0 gives
     * 100.0, and the result is -1.0 before prepareDownload.
     */
    private final float getProgress() {
        int totalCount = this.totalCount;
        int downloadedCount = this.downloadedCount;
        return totalCount == -1 || downloadedCount == -1
                ? -1.0f
                : totalCount == 0 ? 100f : downloadedCount * 100f / totalCount;
    }

    /**
     * Returns the images still to fetch as pairs, which download reads with the remote URI first
     * and the local path second. Images already on disk count as downloaded, so a resumed run
     * starts with nonzero progress.
     */
    public List<Pair<String, String>> prepareDownload() throws IOException {
        thumbnails = fetchThumbnails(upstreamDataSource, uri);
        downloadedCount = 0;
        bytesDownloaded = 0;

        // Check if we have already downloaded and complete it
        Map<String, String> uriPathMap = buildPathMap(thumbnails);
        // Progress counts image files, and thumbnails of one sprite image share a file.
        totalCount = uriPathMap.size();
        Iterator<Map.Entry<String, String>> iter = uriPathMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> pair = iter.next();
            File thumbnailPath = new File(pair.getValue());
            if (thumbnailPath.exists()) {
                synchronized (this) {
                    downloadedCount++;
                }
                iter.remove();
            }
        }

        return TimeFormatter.mapToPairs(uriPathMap);
    }

    @Override
    public void cancel() {
        cancelled.set(true);
    }

    private final static int BUFFER_SIZE = 128*1024;

    @Override
    public void download(@Nullable ProgressListener progressListener)
            throws InterruptedException, IOException {
        // One 128 KiB buffer is reused for every image.
        byte[] buffer = new byte[BUFFER_SIZE];

        @Nullable PriorityTaskManager priorityTaskManager = this.priorityTaskManager;
        if (priorityTaskManager != null) {
            throw new NullPointerException();
        }
        try {
            List<Pair<String, String>> uriPathMap = prepareDownload();

            // Create thumbnail manifest and dir
            this.outputFile.getParentFile().mkdirs();
            // createNewFile leaves an existing file in place; the stream below opens it without
            // append, so old content is replaced.
            this.outputFile.createNewFile();

            // The track list is rewritten from all thumbnails on every call, even when every image
            // is already present, while only the missing images are fetched.
            ThumbnailWriterKt.writeWebVtt(new FileOutputStream(outputFile, false), rewriteUris(thumbnails));

            for (int downloadIndex = 0; downloadIndex < uriPathMap.size(); downloadIndex++) {
                throwIfCancelled(cancelled);
                boolean completed = false;
                try {
                    DataSpec dataSpec = new DataSpec(Uri.parse(uriPathMap.get(downloadIndex).first));
                    DataSpec output = new DataSpec(Uri.parse(uriPathMap.get(downloadIndex).second));
                    upstreamDataSource.open(dataSpec);
                    fileSink.open(output);

                    while (true) {
                        // A read of -1 marks the end of the image; only then is completed set and
                        // downloadedCount raised.
                        int bytesRead = upstreamDataSource.read(buffer, 0, BUFFER_SIZE);
                        if (bytesRead != -1) {
                            throwIfCancelled(cancelled);
                            fileSink.write(buffer, 0 , bytesRead);

                            // Counter updates and listener calls hold this object's lock, which
                            // prepareDownload also takes when counting existing files.
                            synchronized (this) {
                                bytesDownloaded = (long) bytesRead + bytesDownloaded;
                                if (progressListener != null) {
                                    progressListener.onProgress(-1L, bytesDownloaded, getProgress());
                                }
                            }
                        } else {
                            completed = true;
                            synchronized (this) {
                                downloadedCount++;
                                if (progressListener != null) {
                                    progressListener.onProgress(-1L, bytesDownloaded, getProgress());
                                }
                            }
                            break;
                        }
                    }
                } finally {
                    // The sink is closed before the source; the inner finally still deletes an
                    // unfinished file if either close throws.
                    try {
                        fileSink.close();
                        upstreamDataSource.close();
                    } finally {
                        if (!completed) {
                            // An unfinished image file is removed so a restart downloads it again.
                            new File(uriPathMap.get(downloadIndex).second).delete();
                        }
                    }
                }
            }
        } finally {
            if (priorityTaskManager != null) {
                priorityTaskManager.remove(C.PRIORITY_DOWNLOAD);
            }
        }
    }

    @Override
    public void remove() {
        // Errors while reading the track or deleting files are ignored, but the cached track is
        // removed in every case.
        try {
            List<Thumbnail> thumbnails = fetchThumbnails(cache, uri);

            // Uses the same numbering as download, so the same files are found. The directory
            // delete that follows succeeds only when the directory is empty, since File.delete
            // does not remove a non-empty directory.
            for (Map.Entry<String, String> pair : buildPathMap(thumbnails).entrySet()) {
                File thumbnailPath = new File(pair.getValue());
                thumbnailPath.delete();
            }
            // Delete the thumbnail track list
            outputFile.delete();
            //Delete the directory
            outputFile.getParentFile().delete();
        } catch (IOException ignored) {
        } finally {
            // buildDataSpec gives the same spec that fetchThumbnails used, so the cache key
            // matches the stored track.
            cache.getCache().removeResource(cache.getCacheKeyFactory().buildCacheKey(buildDataSpec(uri)));
        }
    }

    /**
     * Parses the track with ThumbnailParser, passing 10004 as the load type; an IOException from
     * loading or parsing reaches the caller.
     */
    public List<Thumbnail> fetchThumbnails(DataSource dataSource, Uri uri) throws IOException {
        return ParsingLoadable.load(dataSource, new ThumbnailParser(), buildDataSpec(uri), 10004);
    }

    private List<Thumbnail> rewriteUris(List<Thumbnail> originalThumbnails) {
        List<Thumbnail> rewriteThumbnails = new ArrayList<>();
        Map<String, String> uriPathMap = new HashMap<>();

        for (Thumbnail thumbnail : originalThumbnails) {
            assignFilePath(uriPathMap, thumbnail);

            // Thumbnails with the same URI are assigned to the same local file.
            rewriteThumbnails.add(ThumbnailHelper.generateThumbnailWithNewUri(thumbnail,
                    Uri.parse("file://" + uriPathMap.get(thumbnail.getUri().toString()))));
        }

        return rewriteThumbnails;
    }

    private void assignFilePath(Map<String, String> uriPathMap, Thumbnail thumbnail) {
        if (uriPathMap.containsKey(thumbnail.getUri().toString())) {
            return;
        }
        // The index is the current map size, so numbering starts at 0 and follows the order in
        // which URIs first appear.
        String thumbnailPath = thumbnailPrefix + uriPathMap.size();
        uriPathMap.put(thumbnail.getUri().toString(), thumbnailPath);
    }

    private static void throwIfCancelled(AtomicBoolean cancelled) throws InterruptedException {
        // Thread.interrupted also clears the thread's interrupt flag; with a null flag object,
        // only interruption is checked.
        if (Thread.interrupted() || (cancelled != null && cancelled.get())) {
            throw new InterruptedException();
        }
    }

    private Map<String, String> buildPathMap(List<Thumbnail> thumbnails) {
        Map<String, String> uriPathMap = new HashMap<>();
        for (Thumbnail thumbnail : thumbnails) {
            assignFilePath(uriPathMap, thumbnail);
        }
        return uriPathMap;
    }

    private static DataSpec buildDataSpec(Uri uri) {
        DataSpec.Builder builder = new DataSpec.Builder();
        builder.setUri(uri);
        // Flags value 1 is set on every spec built here, both for loading the track and for
        // building its cache key.
        builder.setFlags(1);
        return builder.build();
    }
}
