/*
 * Maps deficiency codes to Android string resource ids and fills numbered placeholders in the
 * resolved text. A caller first picks the error or warning lookup, which dispatches on the code's
 * family (player, source, offline) to an id or null, then passes a non-null id to resolveMessage.
 * Error families map every code; warning families map only a few and return null for the rest. No
 * state is kept between calls.
 */
package com.bitmovin.player.core.errors

import android.content.Context

import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.core.R

internal object MessageResources {

    /**
     * An ErrorCode outside the player, source and offline families yields null, which
     * MessageFormatter turns into an empty message.
     */
    fun getErrorResourceId(code: ErrorCode): Int? = when (code) {
        is PlayerErrorCode -> getPlayerErrorResourceId(code)
        is SourceErrorCode -> getSourceErrorResourceId(code)
        is OfflineErrorCode -> getOfflineErrorResourceId(code)
        else -> null
    }

    /**
     * Unknown warning families and unmapped warnings within a family both yield null, and so an
     * empty message.
     */
    fun getWarningResourceId(code: WarningCode): Int? = when (code) {
        is PlayerWarningCode -> getPlayerWarningResourceId(code)
        is SourceWarningCode -> getSourceWarningResourceId(code)
        is OfflineWarningCode -> getOfflineWarningResourceId(code)
        else -> null
    }

    /**
     * Expects an id from one of the lookups above; placeholder rules are in buildMessage.
     */
    fun resolveMessage(context: Context, resourceId: Int, replacements: List<String>): String {
        return buildMessage(context, resourceId, replacements)
    }

    /**
     * The when has no else branch, so it must cover every PlayerErrorCode; a newly added code
     * fails to compile until it is mapped here.
     */
    private fun getPlayerErrorResourceId(code: PlayerErrorCode): Int = when (code) {
        PlayerErrorCode.General ->
            R.string.player_general_error

        PlayerErrorCode.LicenseKeyNotFound ->
            R.string.license_key_not_found

        PlayerErrorCode.LicenseAuthenticationFailed ->
            R.string.license_authentication_failed

        PlayerErrorCode.DecoderGeneral ->
            R.string.player_decoding_general_error

        PlayerErrorCode.DecoderInitialization ->
            R.string.player_decoding_initialization_error

        PlayerErrorCode.DecodingFailed ->
            R.string.player_decoding_failed_error

        PlayerErrorCode.DecodingUnsupported ->
            R.string.player_decoding_unsupported_error

        PlayerErrorCode.DecodingExceedsCapabilities ->
            R.string.player_decoding_capabilities_error
    }

    /**
     * Exhaustive like the player mapping, so each SourceErrorCode needs an entry here.
     */
    private fun getSourceErrorResourceId(code: SourceErrorCode): Int = when (code) {
        SourceErrorCode.General -> R.string.source_general_error
        SourceErrorCode.DrmGeneral -> R.string.drm_general
        SourceErrorCode.DrmUnsupported -> R.string.drm_unsupported
        SourceErrorCode.DrmRequestFailed -> R.string.drm_request_failed
        SourceErrorCode.DrmKeyExpired -> R.string.drm_key_expired
        SourceErrorCode.Io -> R.string.source_io_general_error
        SourceErrorCode.ConnectionFailed -> R.string.source_io_connection_error
        SourceErrorCode.ConnectionTimeout -> R.string.source_io_timeout_error
        SourceErrorCode.HttpStatusCode -> R.string.source_io_http_status_error
        SourceErrorCode.ClearTextConnection -> R.string.source_io_clear_text_error
    }

    /**
     * Also exhaustive; the two Drm codes reuse the same strings as their SourceErrorCode
     * counterparts.
     */
    private fun getOfflineErrorResourceId(code: OfflineErrorCode): Int = when (code) {
        OfflineErrorCode.General -> R.string.offline_general_error
        OfflineErrorCode.DownloadFailed -> R.string.offline_download_failed
        OfflineErrorCode.InsufficientStorage -> R.string.offline_insufficient_storage
        OfflineErrorCode.FileAccessDenied -> R.string.file_access_denied
        OfflineErrorCode.FolderLocked -> R.string.folder_locked
        OfflineErrorCode.DeadLock -> R.string.dead_lock
        OfflineErrorCode.NoOptionsAvailable -> R.string.no_options_available
        OfflineErrorCode.DrmGeneral -> R.string.drm_general
        OfflineErrorCode.DrmUnsupported -> R.string.drm_unsupported
    }

    /**
     * Only General has a message; every other player warning gets null and therefore an empty
     * message.
     */
    private fun getPlayerWarningResourceId(code: PlayerWarningCode): Int? = when (code) {
        PlayerWarningCode.General -> R.string.player_general_warning
        else -> null
    }

    /**
     * Unlisted codes fall to else and get null, so a newly added warning code compiles but
     * produces an empty message.
     */
    private fun getSourceWarningResourceId(code: SourceWarningCode): Int? = when (code) {
        SourceWarningCode.UnsupportedCodecOrFormat -> R.string.unsupported_codec_or_format
        SourceWarningCode.ThumbnailLoadingFailed -> R.string.thumbnail_loading_failed
        SourceWarningCode.ThumbnailParsingFailed -> R.string.thumbnail_parsing_failed
        SourceWarningCode.SubtitleLoadingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.SubtitleParsingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.MetadataParsingFailed -> R.string.metadata_parsing_failed
        SourceWarningCode.DrmSecurityLevelEnforcementFailed -> R.string.drm_security_level_enforcement_failed
        else -> null
    }

    /**
     * Only General is mapped; other offline warnings get null.
     */
    private fun getOfflineWarningResourceId(code: OfflineWarningCode): Int? = when (code) {
        OfflineWarningCode.General -> R.string.offline_general_warning
        else -> null
    }

    /**
     * Reads the string from the given context on every call; nothing is cached.
     */
    private fun buildMessage(context: Context, resourceId: Int, replacements: List<String>): String {
        var message = context.getString(resourceId)
        // Replaces every occurrence of {{i}} with the i-th replacement, in index order, e.g.
        // "{{0}} failed: {{1}}" with ["Load", "404"] gives "Load failed: 404". Surplus
        // replacements are ignored, missing ones leave their placeholder in the text, and inserted
        // text containing a later placeholder such as {{1}} is itself replaced in the next pass.
        replacements.forEachIndexed { index, string ->
            message = message.replace("{{$index}}", string)
        }
        return message
    }
}
