package com.bitmovin.player.core.util2;

import android.util.Pair;

import androidx.media3.common.g_2;
import androidx.media3.common.i;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.h_2;
import androidx.media3.exoplayer.drm.k_2;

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

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import k2.o_2;

import v1.f_2;

import y1.s_2;

/**
 * Static DRM utilities for offline licenses; each call builds its own session manager and shares
 * no state between calls.
 */
public final class DrmHelper {
    private static final kv.b_2 LOG = kv.d_2.b(DrmHelper.class);

    public static String RELEASE_FAILED_MESSAGE =
            "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";

    private DrmHelper() {
    }

    /**
     * Returns null when the format, its DRM init data, or matching scheme data is absent, so
     * callers must treat null as no license.
     */
    public static byte[] downloadOfflineLicense(i format, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) {
        if (format == null) {
            return null;
        }
        if (format.v == null) {
            return null;
        }
        g_2.b_2 schemeData = findSchemeData(format.v);
        if (schemeData == null) {
            return null;
        }
        k_2 drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        byte[] offlineLicenseKeySetId;
        // The wrapper is new and local, so the lock only serializes this one call.
        synchronized (drmSessionManager) {
            s_2.b(format.v != null);
            // Mode 2 with a null key set id requests a fresh offline license for the format.
            offlineLicenseKeySetId = drmSessionManager.b(2, null, format);
        }
        return offlineLicenseKeySetId;
    }

    public static void restoreOfflineLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) {
        k_2 drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        synchronized (drmSessionManager) {
            // Fails fast with a NullPointerException on a null key set id before any DRM work
            // starts.
            keySetId.getClass();
            drmSessionManager.b(2, keySetId, k_2.e);
        }
    }

    public static void releaseLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) {
        k_2 drmSessionManager = createSessionManager(drmConfig, userAgent, sourceWarningCallback);
        synchronized (drmSessionManager) {
            keySetId.getClass();
            // Mode 3 asks for release of the stored license; a server that does not support
            // release makes this fail.
            drmSessionManager.b(3, keySetId, k_2.e);
        }
    }

    /**
     * Returns the first scheme data that matches f_2.d, or null if none does, including when the
     * count is zero.
     */
    private static g_2.b_2 findSchemeData(g_2 initData) {
        int i = 0;
        while (i < initData.k) {
            g_2.b_2 schemeData = initData.h[i];
            if (schemeData.a(f_2.d)) {
                return schemeData;
            }
            i++;
        }
        return null;
    }

    /**
     * Builds a session manager from the config's UUID and license callback, with no metrics
     * listener or network config.
     */
    private static k_2 createSessionManager(DrmConfig drmConfig, String userAgent, SourceWarningCallback sourceWarningCallback) {
        androidx.media3.exoplayer.drm.i drmCallback = DrmHelper.createMediaDrmCallback(drmConfig, userAgent, null, null, sourceWarningCallback);

        DefaultDrmSessionManager.a_2 builder = new DefaultDrmSessionManager.a_2();
        UUID uuid = drmConfig.getUuid();
        k2.m_2 exoMediaDrmProvider = h_2.d;
        // Throws on a null UUID before it is put into the builder.
        uuid.getClass();
        builder.b = uuid;
        builder.c = exoMediaDrmProvider;

        DefaultDrmSessionManager drmSessionManager = builder.a(drmCallback);
        androidx.media3.exoplayer.drm.b_2.a_2 drmSessionAdapter = new androidx.media3.exoplayer.drm.b_2.a_2();
        return new k_2(drmSessionManager, drmSessionAdapter);
    }

    public static androidx.media3.exoplayer.drm.i createMediaDrmCallback(DrmConfig drmConfig, String userAgent, MetricsHttpDataSource.MetricsListener metricsListener, NetworkConfig networkConfig, SourceWarningCallback sourceWarningCallback) {
        HttpRequestType requestType = HttpRequestType.DrmLicenseWidevine;

        androidx.media3.datasource.c_2.b_2 dataSourceFactoryBuilder = new androidx.media3.datasource.c_2.b_2();
        dataSourceFactoryBuilder.b = userAgent;
        MetricHttpDataSourceFactory httpDataSourceFactory = new MetricHttpDataSourceFactory(requestType, dataSourceFactoryBuilder, metricsListener);
        WarningHttpDataSourceFactory warningHttpDataSourceFactory = new WarningHttpDataSourceFactory(requestType, httpDataSourceFactory, networkConfig, sourceWarningCallback);
        KeyTransformingDrmCallback drmCallback = new KeyTransformingDrmCallback(drmConfig.getLicenseUrl(), warningHttpDataSourceFactory);

        // Headers with a null key or value are skipped one by one; each skip raises a source
        // warning and a debug log.
        if (drmConfig.getHttpHeaders() != null) {
            for (Map.Entry<String, String> header : drmConfig.getHttpHeaders().entrySet()) {
                String key = header.getKey();
                String value = header.getValue();
                if (key != null && value != null) {
                    drmCallback.setKeyRequestProperty(key, value);
                } else {
                    String message = "One DRM http header is null and will be skipped.";
                    sourceWarningCallback.onSourceWarning(SourceWarningCode.General, message);
                    LOG.debug(message);
                }
            }
        }

        // Only Widevine configs can supply request or response transformers; all others get the
        // plain callback.
        if (!(drmConfig instanceof WidevineConfig)) {
            return drmCallback;
        }

        WidevineConfig widevineConfig = (WidevineConfig) drmConfig;
        PrepareLicenseCallback prepareLicenseCallback = widevineConfig.getPrepareLicenseCallback();
        PrepareMessageCallback prepareMessageCallback = widevineConfig.getPrepareMessageCallback();

        // No transformer is set when neither callback exists, so requests and responses pass
        // unchanged.
        if (prepareLicenseCallback == null && prepareMessageCallback == null) {
            return drmCallback;
        }

        drmCallback.setTransformer(new KeyTransformingDrmCallback.KeyTransformer() {
            @Override
            public byte[] transformRequest(byte[] keyRequest) {
                // A missing message callback leaves the key request as is; the response side is
                // handled the same way below.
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
     * Returns the remaining key durations as a pair; expired keys give (0, 0) rather than an
     * error.
     */
    public static Pair<Long, Long> queryKeyStatus(byte[] licenseId, String licenseServerUrl, String userAgent) {
        try {
            androidx.media3.datasource.c_2.b_2 dataSourceFactoryBuilder = new androidx.media3.datasource.c_2.b_2();
            dataSourceFactoryBuilder.b = userAgent;
            androidx.media3.exoplayer.drm.b_2.a_2 drmSessionAdapter = new androidx.media3.exoplayer.drm.b_2.a_2();

            DefaultDrmSessionManager.a_2 builder = new DefaultDrmSessionManager.a_2();

            // Clears builder.a before the session manager is built from it.
            builder.a.clear();
            DefaultDrmSessionManager drmSessionManager = builder.a(new androidx.media3.exoplayer.drm.i(licenseServerUrl, false, dataSourceFactoryBuilder));
            k_2 drmSessionManagerWrapper = new k_2(drmSessionManager, drmSessionAdapter);

            synchronized (drmSessionManagerWrapper) {
                licenseId.getClass();

                DrmSession session;
                Pair<Long, Long> keyStatus;

                try {
                    session = drmSessionManagerWrapper.a(1, licenseId, k_2.e);
                } catch (DrmSession.DrmSessionException exception) {
                    // Only an expiry cause is mapped to (0, 0); every other session failure is
                    // rethrown.
                    if (exception.getCause() instanceof KeysExpiredException) {
                        return Pair.create(0L, 0L);
                    }

                    throw exception;
                }

                tg.a_2.h_2 resultFuture = new tg.c_2<>();
                // The query is posted to the wrapper's handler c and its result is awaited through
                // the future.
                drmSessionManagerWrapper.c.post(new o_2(0, drmSessionManagerWrapper, resultFuture, session));

                try {
                    keyStatus = (Pair<Long, Long>) resultFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    throw new IllegalStateException(e);
                } finally {
                    // Runs in finally so the wrapper is cleaned up even when waiting fails or is
                    // interrupted.
                    drmSessionManagerWrapper.c();
                }

                return keyStatus;
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged, so callers may get a checked exception that
            // is not declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
