/*
 * Holds the DRM settings of a source. A shared base keeps the license URL, the DRM system UUID and
 * the request options, and the Widevine and ClearKey subclasses each pass their own companion UUID
 * to it. Byte-array callbacks let the caller rewrite a license request before it is sent and the
 * answer before it is used.
 */
package com.bitmovin.player.api.drm

import java.util.UUID

/**
 * How the player gets the licenses of protected content: the license server's [licenseUrl], the
 * DRM system by its [uuid], extra request headers, and whether licenses may be renewed.
 */
abstract class DrmConfig(
    var licenseUrl: String?,
    val uuid: UUID,
) {
    var httpHeaders: MutableMap<String, String>? = null
    var isLicenseRenewable: Boolean = true

    /** Whether DRM sessions stay open when the player moves on to another source. */
    var shouldKeepDrmSessionsAlive: Boolean = false
}

/**
 * Widevine: the license server, the security level the device should use and callbacks that may
 * change the license request and answer.
 */
class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl, UUID) {
    var preferredSecurityLevel: String? = null
    var prepareMessageCallback: PrepareMessageCallback? = null
    var prepareLicenseCallback: PrepareLicenseCallback? = null

    companion object {
        @JvmField
        val UUID: UUID = androidx.media3.common.C.WIDEVINE_UUID
    }
}

/**
 * ClearKey: the keys themselves, or a license server that hands them out.
 */
class ClearKeyConfig private constructor(
    licenseUrl: String?,
    val entries: Array<ClearKeyConfigEntry>,
) : DrmConfig(licenseUrl, UUID) {
    /**
     * Copies the vararg entries into a new array and sets no license URL.
     */
    constructor(vararg entries: ClearKeyConfigEntry) : this(null, arrayOf(*entries))
    /**
     * Because the primary constructor is private, only these two ways are open: keys with no URL,
     * or a URL with an empty entry array.
     */
    constructor(licenseUrl: String) : this(licenseUrl, emptyArray())

    companion object {
        @JvmField
        val UUID: UUID = androidx.media3.common.C.CLEARKEY_UUID
    }
}

/**
 * A ClearKey [key] with its key id [kid], both as hex strings.
 */
data class ClearKeyConfigEntry(val key: String, val kid: String? = null)

/**
 * Changes the license request message before it is sent.
 */
fun interface PrepareMessageCallback {
    fun prepareMessage(keyRequest: ByteArray): ByteArray
}

/**
 * Changes the license server's answer before it is used.
 */
fun interface PrepareLicenseCallback {
    fun prepareLicense(keyResponse: ByteArray): ByteArray
}

/**
 * DRM data found in the stream, for example a PSSH box.
 */
class DrmData(val data: ByteArray, val type: Type) {
    enum class Type {
        PsshBox,
    }
}
