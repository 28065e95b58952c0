/*
 * Checks whether an offline action fits an entry's current state. It throws
 * IllegalOperationException for invalid pairs and returns normally otherwise.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.deficiency.exception.IllegalOperationException
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

/**
 * Public entry point that OfflineOptionEntryBase calls from its action setter. It delegates the
 * whole decision to checkActionAllowed.
 */
@Throws(IllegalOperationException::class)
internal fun validateAction(state: OfflineOptionEntryState, action: OfflineOptionEntryAction) {
    // Check that the action is allowed for the state
    checkActionAllowed(state, action)
}

@Throws(IllegalOperationException::class)
private fun checkActionAllowed(state: OfflineOptionEntryState, action: OfflineOptionEntryAction) {
    // Download is rejected in the Downloaded and Downloading states, and Delete is rejected in
    // NotDownloaded and Deleting. Every other pairing passes. For example, Downloaded with Delete
    // returns normally, while Downloaded with Download throws.
    when (state) {
        // Delete stays allowed here, so a finished download can be removed.
        OfflineOptionEntryState.Downloaded -> {
            if (action == OfflineOptionEntryAction.Download) {
                throw IllegalOperationException("It is not possible to download an already downloaded asset")
            }
        }
        OfflineOptionEntryState.Downloading -> {
            if (action == OfflineOptionEntryAction.Download) {
                throw IllegalOperationException("It is not possible to download an asset that is already being downloaded")
            }
        }
        // Download stays allowed here, so an absent asset can be fetched.
        OfflineOptionEntryState.NotDownloaded -> {
            if (action == OfflineOptionEntryAction.Delete) {
                throw IllegalOperationException("It is not possible to delete an asset that is not downloaded")
            }
        }
        // Download is still accepted while deleting.
        OfflineOptionEntryState.Deleting -> {
            if (action == OfflineOptionEntryAction.Delete) {
                throw IllegalOperationException("It is not possible to delete an asset that is already being deleted")
            }
        }

        else -> {
            // Action is allowed in other states
        }
    }
}
