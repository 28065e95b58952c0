package app.rx

import app.live.auth.LiveAuthInterimItem
import io.reactivex.functions.BiFunction

/**
 * Puts the AuthZ token into the item; an empty token (authorization failed) leaves the item
 * unauthenticated.
 */
class AuthItemCombiner(val item: LiveAuthInterimItem) : BiFunction<String, Long, LiveAuthInterimItem> {
    override fun apply(token: String, ignored: Long): LiveAuthInterimItem {
        item.authZToken = token
        item.isAuthenticated = item.isAuthenticated && token.isNotEmpty()
        return item
    }
}
