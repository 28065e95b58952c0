/*
 * Wraps a DRM session failure; the cause may be null.
 */
package com.bitmovin.player.api.deficiency.exception

class DrmSessionException(cause: Throwable?) : Exception(cause)
