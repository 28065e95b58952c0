/*
 * Lists downloadable entries per track type, with one optional thumbnail entry instead of a list;
 * action is the only mutable field, for callers to mark entries.
 */
package com.bitmovin.player.api.offline.options

/**
 * What of a source can be downloaded, by track type.
 */
interface OfflineContentOptions {
    val videoOptions: List<VideoOfflineOptionEntry>
    val audioOptions: List<AudioOfflineOptionEntry>
    val textOptions: List<TextOfflineOptionEntry>
    val thumbnailOption: ThumbnailOfflineOptionEntry?
}

/**
 * One downloadable track or quality: its state and the [action] the application asks for.
 */
interface OfflineOptionEntry {
    val id: String?
    val bitrate: Int
    val mimeType: String?
    val codecs: String?
    val language: String?
    val state: OfflineOptionEntryState
    /**
     * Null is allowed here; state is read-only, so callers set action and leave state alone.
     */
    var action: OfflineOptionEntryAction?
}

interface VideoOfflineOptionEntry : OfflineOptionEntry {
    val width: Int
    val height: Int
    val frameRate: Float
}

interface AudioOfflineOptionEntry : OfflineOptionEntry {
    val channelCount: Int
    val sampleRate: Int
}

interface TextOfflineOptionEntry : OfflineOptionEntry

interface ThumbnailOfflineOptionEntry : OfflineOptionEntry

enum class OfflineOptionEntryAction {
    Download,
    Delete,
}

/**
 * The six states that an entry's state field can report.
 */
enum class OfflineOptionEntryState {
    NotDownloaded,
    Downloading,
    Downloaded,
    Deleting,
    Suspended,
    Failed,
}
