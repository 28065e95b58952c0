package com.bitmovin.player.api.deficiency.exception

/**
 * Thrown when the device does not support the requested DRM scheme; [reason] tells why.
 */
class UnsupportedDrmException(val reason: Int) : Exception("Unsupported DRM scheme (reason $reason)")
