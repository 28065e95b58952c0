/*
 * Performs offline DRM license work and builds the HTTP callback used for license requests.
 * downloadOfflineLicense, restoreOfflineLicense and releaseLicense each build a new
 * OfflineLicenseHelper through createSessionManager, which gets its request path from
 * createMediaDrmCallback, and then make one license call on it. createMediaDrmCallback stacks a
 * user-agent HTTP factory, a metrics layer, a warning layer and a key-transforming callback, and
 * adds configured headers and optional Widevine request and response hooks. queryKeyStatus builds
 * its own plain HTTP-backed helper to read the remaining license time and rethrows failures
 * unchecked through sneakyThrow.
 */
package com.bitmovin.player.core.util2;

import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.datasource2.MetricHttpDataSourceFactory;
import com.bitmovin.player.core.datasource2.MetricsHttpDataSource;
import com.bitmovin.player.core.datasource2.WarningHttpDataSourceFactory;
import com.bitmovin.player.core.drm.KeyTransformingDrmCallback;
import com.bitmovin.player.core.errors.SourceWarningCallback;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DrmHelper {
    private static final Logger LOG = LoggerFactory.getLogger(DrmHelper.class);

    /**
     * Message text stating that a license release failed and pointing at the server's support for
     * releasing licenses.
     */
    public static String RELEASE_FAILED_MESSAGE =
            "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";

    private DrmHelper() {
    }

    /**
     * Returns null without any network work when the format is null, carries no DRM init data, or
     * has no scheme data matching the Widevine UUID. The scheme data found here only gates the
     * download, since the whole format is passed on.
     */
    public static byte[] downloadOfflineLicense(Format format, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) throws DrmSession.DrmSessionException {
        if (format == null) {
            return null;
        }
        if (format.drmInitData == null) {
            return null;
        }
        DrmInitData.SchemeData schemeData = findSchemeData(format.drmInitData);
        if (schemeData == null) {
            return null;
        }
        // A new helper is built for each call from drmConfig, so the UUID, license URL and headers
        // come from that config rather than from the format.
        OfflineLicenseHelper drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        byte[] offlineLicenseKeySetId;
        synchronized (drmSessionManager) {
            Assertions.checkArgument(format.drmInitData != null);
            // Requests a fresh offline license for the format.
            offlineLicenseKeySetId = drmSessionManager.downloadLicense(format);
        }
        return offlineLicenseKeySetId;
    }

    /**
     * Renews the license identified by keySetId against the server set in drmConfig. A null
     * keySetId fails with NullPointerException at getClass before any request is made, and session
     * failures surface as DrmSessionException.
     */
    public static void restoreOfflineLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) throws DrmSession.DrmSessionException {
        OfflineLicenseHelper drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        synchronized (drmSessionManager) {
            keySetId.getClass();
            drmSessionManager.renewLicense(keySetId);
        }
    }

    public static void releaseLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) throws DrmSession.DrmSessionException {
        OfflineLicenseHelper drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        synchronized (drmSessionManager) {
            // getClass() serves only as a null check, so a null id throws NullPointerException
            // before the release request.
            keySetId.getClass();
            // Asks for release of the stored license; a server that does not support release
            // makes this fail.
            drmSessionManager.releaseLicense(keySetId);
        }
    }

    /**
     * Returns the first scheme data that matches the Widevine UUID, or null if none does,
     * including when the count is zero.
     */
    private static DrmInitData.SchemeData findSchemeData(DrmInitData initData) {
        // Scans the scheme data in index order, so with entries [other, Widevine, Widevine] the
        // entry at index 1 is returned.
        int i = 0;
        while (i < initData.schemeDataCount) {
            DrmInitData.SchemeData schemeData = initData.get(i);
            if (schemeData.matches(C.WIDEVINE_UUID)) {
                return schemeData;
            }
            i++;
        }
        return null;
    }

    /**
     * Wires the callback into a DefaultDrmSessionManager using drmConfig's UUID and the framework
     * MediaDrm provider, then wraps it in an OfflineLicenseHelper with a fresh event dispatcher.
     * The metrics listener and network config are passed as null for these offline requests.
     */
    private static OfflineLicenseHelper createSessionManager(DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) {
        MediaDrmCallback drmCallback = DrmHelper.createMediaDrmCallback(drmConfig, userAgent, null, null, sourceWarningCallback);

        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        UUID uuid = drmConfig.getUuid();
        ExoMediaDrm.Provider exoMediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        // Null check: a config without a UUID throws NullPointerException here, before the builder
        // receives it.
        uuid.getClass();
        builder.setUuidAndExoMediaDrmProvider(uuid, exoMediaDrmProvider);

        DefaultDrmSessionManager drmSessionManager = builder.build(drmCallback);
        DrmSessionEventListener.EventDispatcher drmSessionAdapter = new DrmSessionEventListener.EventDispatcher();
        return new OfflineLicenseHelper(drmSessionManager, drmSessionAdapter);
    }

    /**
     * Every request is tagged as HttpRequestType.DrmLicenseWidevine whatever the config's UUID is.
     * The layers are built from the inside out: the user-agent factory is wrapped by the metrics
     * factory, that one by the warning factory, and the result feeds the
     * KeyTransformingDrmCallback that posts to the config's license URL.
     */
    public static MediaDrmCallback createMediaDrmCallback(DrmConfig drmConfig, String userAgent, MetricsHttpDataSource.MetricsListener metricsListener, NetworkConfig networkConfig, SourceWarningCallback sourceWarningCallback) {
        HttpRequestType requestType = HttpRequestType.DrmLicenseWidevine;

        DefaultHttpDataSource.Factory dataSourceFactoryBuilder = new DefaultHttpDataSource.Factory();
        dataSourceFactoryBuilder.setUserAgent(userAgent);
        MetricHttpDataSourceFactory httpDataSourceFactory = new MetricHttpDataSourceFactory(requestType, dataSourceFactoryBuilder, metricsListener);
        WarningHttpDataSourceFactory warningHttpDataSourceFactory = new WarningHttpDataSourceFactory(requestType, httpDataSourceFactory, networkConfig, sourceWarningCallback);
        KeyTransformingDrmCallback drmCallback = new KeyTransformingDrmCallback(drmConfig.getLicenseUrl(), warningHttpDataSourceFactory);

        if (drmConfig.getHttpHeaders() != null) {
            for (Map.Entry<String, String> header : drmConfig.getHttpHeaders().entrySet()) {
                String key = header.getKey();
                String value = header.getValue();
                // Each entry with a null key or value is skipped on its own, raising a General
                // source warning and a debug log. For example, headers {A=1, B=null} send only A.
                // sourceWarningCallback is touched only on this path.
                if (key != null && value != null) {
                    drmCallback.setKeyRequestProperty(key, value);
                } else {
                    String message = "One DRM http header is null and will be skipped.";
                    sourceWarningCallback.onSourceWarning(SourceWarningCode.General, message);
                    LOG.debug(message);
                }
            }
        }

        // Only WidevineConfig carries the prepare callbacks, so any other config gets a callback
        // with headers only.
        if (!(drmConfig instanceof WidevineConfig)) {
            return drmCallback;
        }

        WidevineConfig widevineConfig = (WidevineConfig) drmConfig;
        PrepareLicenseCallback prepareLicenseCallback = widevineConfig.getPrepareLicenseCallback();
        PrepareMessageCallback prepareMessageCallback = widevineConfig.getPrepareMessageCallback();

        // With neither hook set, no transformer is installed. With only one set, the other
        // direction passes its bytes through unchanged.
        if (prepareLicenseCallback == null && prepareMessageCallback == null) {
            return drmCallback;
        }

        drmCallback.setTransformer(new KeyTransformingDrmCallback.KeyTransformer() {
            @Override
            public byte[] transformRequest(byte[] keyRequest) {
                return prepareMessageCallback != null ? prepareMessageCallback.prepareMessage(keyRequest) : keyRequest;
            }

            @Override
            public byte[] transformResponse(byte[] keyResponse) {
                return prepareLicenseCallback != null ? prepareLicenseCallback.prepareLicense(keyResponse) : keyResponse;
            }
        });

        return drmCallback;
    }

    /**
     * Returns a Pair of the remaining license and playback durations in seconds, as reported by
     * OfflineLicenseHelper, or (0, 0) when the session fails because the keys have expired. It
     * uses a plain HttpMediaDrmCallback with the given URL and user agent instead of
     * createMediaDrmCallback, so no configured headers, metrics or request hooks apply.
     */
    public static Pair<Long, Long> queryKeyStatus(byte[] licenseId, String licenseServerUrl, String userAgent) {
        try {
            DefaultHttpDataSource.Factory dataSourceFactoryBuilder = new DefaultHttpDataSource.Factory();
            dataSourceFactoryBuilder.setUserAgent(userAgent);
            DrmSessionEventListener.EventDispatcher drmSessionAdapter = new DrmSessionEventListener.EventDispatcher();

            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();

            // Clears the key request parameters before the session manager is built.
            builder.setKeyRequestParameters(Collections.emptyMap());
            // The false argument lets a license URL carried in the key request take precedence
            // over licenseServerUrl.
            DefaultDrmSessionManager drmSessionManager = builder.build(new HttpMediaDrmCallback(licenseServerUrl, false, dataSourceFactoryBuilder));
            OfflineLicenseHelper drmSessionManagerWrapper = new OfflineLicenseHelper(drmSessionManager, drmSessionAdapter);

            synchronized (drmSessionManagerWrapper) {
                licenseId.getClass();

                Pair<Long, Long> keyStatus;

                try {
                    keyStatus = drmSessionManagerWrapper.getLicenseDurationRemainingSec(licenseId);
                } catch (DrmSession.DrmSessionException exception) {
                    // Expired keys are treated as a valid answer of zero time left rather than as
                    // an error. Any other session failure is rethrown.
                    if (exception.getCause() instanceof KeysExpiredException) {
                        return Pair.create(0L, 0L);
                    }

                    throw exception;
                } finally {
                    // Runs in finally so the helper is cleaned up even when the query fails.
                    drmSessionManagerWrapper.release();
                }

                return keyStatus;
            }
        } catch (Throwable throwable) {
            // Every failure, including the checked DrmSessionException, leaves as the original
            // throwable without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The caller's T
        // is inferred as RuntimeException, and the declared return value is never produced.
        throw (T) thrown;
    }
}
