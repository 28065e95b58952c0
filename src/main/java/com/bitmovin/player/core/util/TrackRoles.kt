package com.bitmovin.player.core.util

import androidx.media3.common.Format
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.core.factory.AudioRole
import com.bitmovin.player.core.media.hasFlag

/**
 * Returns a list of MediaTrackRole objects based on the current DASH role flags.
 * This property maps DASH role flags to their corresponding AudioRole enum values.
 *
 * @return List<MediaTrackRole> containing all roles that are present in the role flags
 */
internal val Format.roles: List<MediaTrackRole>
    get() = mutableListOf<MediaTrackRole>().apply {
        // Each set role bit adds one entry, in the fixed order below, so a track can carry several
        // roles; with no bits set the list is empty.
        if ((roleFlags and 0x1) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Main.value))
        }

        if ((roleFlags and 0x2) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Alternate.value))
        }

        if ((roleFlags and 0x4) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Supplementary.value))
        }

        if ((roleFlags and 0x8) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Commentary.value))
        }

        if ((roleFlags and 0x10) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Dub.value))
        }

        if ((roleFlags and 0x20) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Emergency.value))
        }

        if ((roleFlags and 0x40) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Caption.value))
        }

        if ((roleFlags and 0x80) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Subtitle.value))
        }

        if ((roleFlags and 0x100) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Sign.value))
        }

        if ((roleFlags and 0x200) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.Description.value))
        }

        // This bit is the forced-subtitle flag, also checked by isForced, and sits far above the
        // neighbouring role bits; it is tested before 0x800, so the order differs from the bit
        // order.
        if ((roleFlags and 0x100000) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.ForcedSubtitle.value))
        }

        if ((roleFlags and 0x800) != 0) {
            add(MediaTrackRole("urn:mpeg:dash:role:2011", AudioRole.EnhancedAudioIntelligibility.value))
        }
    }.toList()

/**
 * Indicates whether the track is marked as forced.
 *
 * This is determined by checking either:
 * - The forced-subtitle role flag (0x100000) is set, or
 * - The forced selection flag (2) is set.
 *
 * @return true if the track is forced, false otherwise
 */
val Format.isForced: Boolean
    get() = roleFlags.hasFlag(1048576) || selectionFlags.hasFlag(2)

/**
 * Indicates whether this track represents a trick play (e.g., fast forward, rewind) video track.
 * This is determined by checking if the trick play role flag (16384) is set in the track's role flags.
 * @return true if this is a trick play track, false otherwise.
 */
internal val Format.isTrickPlay: Boolean
    get() = roleFlags.hasFlag(16384)

/**
 * Determines whether a track with the given format support level passes this filter.
 *
 * @param formatSupport The track support level
 * @return true if the filter includes a track with this support level, false otherwise
 */
internal fun MediaFilter.includes(formatSupport: Int): Boolean {
    return when (this) {
        // Strict admits only support level 4 and above, while Loose also accepts level 3.
        MediaFilter.Strict -> formatSupport >= 4
        MediaFilter.Loose -> formatSupport >= 3
        MediaFilter.None -> true // All tracks are candidates, regardless of support
    }
}
