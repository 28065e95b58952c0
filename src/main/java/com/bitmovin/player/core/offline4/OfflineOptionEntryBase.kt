/*
 * Shared base for offline stream entries. It stores fixed track metadata and state, and it guards
 * the mutable action against that state.
 */
package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

internal abstract class OfflineOptionEntryBase constructor(
    override val id: String?,
    override val bitrate: Int,
    override val mimeType: String?,
    override val codecs: String?,
    override val language: String?,
    override val streamKey: StreamKey,
    override val state: OfflineOptionEntryState,
) : OfflineStreamOptionEntry {
    /**
     * state is a val, so each action is checked against the state the entry was created with.
     */
    @set:Throws(IllegalOperationException::class)
    override var action: OfflineOptionEntryAction? = null
        set(value) {
            // Validation runs before the assignment, so a rejected action throws and the previous
            // action stays. Null skips validation and clears the action.
            value?.let { validateAction(state, it) }
            field = value
        }
}
