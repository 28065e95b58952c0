package com.bitmovin.player.core.drm;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.drm.g_2;
import androidx.media3.exoplayer.drm.i;
import com.bitmovin.player.core.datasource2.PreprocessingHttpDataSource;

import java.util.Arrays;
import java.util.UUID;

/**
 * License callback that lets an optional transformer rewrite the key request body and the license
 * response.
 */
public class KeyTransformingDrmCallback extends i {
  private KeyTransformer transformer;

  public interface KeyTransformer {
    byte[] transformRequest(byte[] request);

    byte[] transformResponse(byte[] response);
  }

  public KeyTransformingDrmCallback(String licenseUrl, HttpDataSource.b_2 dataSourceFactory) {
    super(licenseUrl, dataSourceFactory);
  }

  public void setTransformer(KeyTransformer keyTransformer) {
    this.transformer = keyTransformer;
  }

  @Override
  public byte[] executeKeyRequest(UUID uuid, g_2.a_2 keyRequest)
      throws MediaDrmCallbackException {
    // Read into a local so a concurrent setTransformer cannot change it between the null check and
    // the call.
    KeyTransformer keyTransformer = this.transformer;
    if (keyTransformer != null) {
      byte[] transformRequest = keyTransformer.transformRequest(keyRequest.a);
      // Rebuild the request only when the transformer changed its payload
      if (!Arrays.equals(transformRequest, keyRequest.a)) {
        keyRequest = new g_2.a_2(keyRequest.c, keyRequest.b, transformRequest, keyRequest.d);
      }
    }
    // The field is re-read after the request, so a transformer set or cleared meanwhile decides
    // the response handling.
    byte[] executeKeyRequest = super.executeKeyRequest(uuid, keyRequest);
    KeyTransformer keyTransformer2 = this.transformer;
    return keyTransformer2 != null ? keyTransformer2.transformResponse(executeKeyRequest) : executeKeyRequest;
  }

  @Override
  public void preprocessDataSource(androidx.media3.datasource.a_2 dataSource, byte[] data) {
    // Only PreprocessingHttpDataSource accepts PSSH data; other sources ignore it.
    if (dataSource instanceof PreprocessingHttpDataSource) {
      ((PreprocessingHttpDataSource) dataSource).setPsshData(data);
    }
  }
}
