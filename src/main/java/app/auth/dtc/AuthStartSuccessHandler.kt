/*
 * Packs the received item's authenticated flag and authZ token into a pair. It passes the pair to
 * onResult together with the item given at construction.
 */
package app.auth.dtc

import com.brideria.nesnplayer.auth.VideoAuth

import app.live.auth.LiveAuthInterimItem

class AuthStartSuccessHandler(
    val owner: VideoAuth,
    val onResult: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
    val item: LiveAuthInterimItem
) : (LiveAuthInterimItem) -> Unit {
    override fun invoke(authItem: LiveAuthInterimItem) {
        requireNotNull(owner) { "Start AuthN flow success $authItem" }

        val result = Pair(
            authItem.isAuthenticated,
            authItem.authZToken
        )

        onResult(result, item)
    }
}
