/*
 * Wraps a media3 HTTP license callback so that a pluggable KeyTransformer can rewrite each key
 * request payload before it is sent and each license response after it arrives. Provisioning
 * requests go straight to the wrapped callback, and so do the headers set through
 * setKeyRequestProperty. The transformer is read from the field at each stage, so while none is
 * set, the bytes pass through untouched.
 */
package com.bitmovin.player.core.drm;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import com.bitmovin.player.core.datasource2.PreprocessingHttpDataSource;

import java.util.Arrays;
import java.util.UUID;

public class KeyTransformingDrmCallback implements MediaDrmCallback {
  // media3 keeps HttpMediaDrmCallback final, so the requests go through one held here.
  private final HttpMediaDrmCallback httpCallback;
  /**
   * Null until setTransformer is called, and it can be set back to null; null means neither
   * requests nor responses are changed.
   */
  private KeyTransformer transformer;

  /**
   * Both methods get raw bytes and return the bytes to use in their place; returning content equal
   * to the input leaves the original request object in use.
   */
  public interface KeyTransformer {
    byte[] transformRequest(byte[] request);

    byte[] transformResponse(byte[] response);
  }

  public KeyTransformingDrmCallback(String licenseUrl, HttpDataSource.Factory dataSourceFactory) {
    httpCallback = new HttpMediaDrmCallback(licenseUrl, dataSourceFactory);
  }

  public void setKeyRequestProperty(String name, String value) {
    httpCallback.setKeyRequestProperty(name, value);
  }

  @Override
  public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
      throws MediaDrmCallbackException {
    return httpCallback.executeProvisionRequest(uuid, request);
  }

  public void setTransformer(KeyTransformer keyTransformer) {
    this.transformer = keyTransformer;
  }

  @Override
  public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest)
      throws MediaDrmCallbackException {
    // The field is read once into a local, so the null check and the transformRequest call use the
    // same object.
    KeyTransformer keyTransformer = this.transformer;
    if (keyTransformer != null) {
      byte[] transformRequest = keyTransformer.transformRequest(keyRequest.getData());
      // Rebuild the request only when the transformer changed its payload
      if (!Arrays.equals(transformRequest, keyRequest.getData())) {
        // Only the payload is replaced; the license server URL and the request type are carried
        // over from the original request.
        keyRequest = new ExoMediaDrm.KeyRequest(transformRequest, keyRequest.getLicenseServerUrl(), keyRequest.getRequestType());
      }
    }
    byte[] executeKeyRequest = httpCallback.executeKeyRequest(uuid, keyRequest);
    // The field is read again after the network call, so a transformer set or cleared while the
    // request was running decides the response, even if a different one handled the request.
    KeyTransformer keyTransformer2 = this.transformer;
    return keyTransformer2 != null ? keyTransformer2.transformResponse(executeKeyRequest) : executeKeyRequest;
  }

  // The library's own ExoPlayer build called this before each license request; media3 has no such
  // hook, so nothing calls it here.
  public void preprocessDataSource(DataSource dataSource, byte[] data) {
    if (dataSource instanceof PreprocessingHttpDataSource) {
      ((PreprocessingHttpDataSource) dataSource).setPsshData(data);
    }
  }
}
