/*
 * Builds the authorization stream. An error first logs the MVPD out through ErrorHandler, then
 * becomes an empty token through AuthZTokenFailureHandler. Zipping with a single value lets
 * AuthItemCombiner emit at most once, using the item given at construction.
 */
package app.auth.dtc

import com.brideria.nesnplayer.auth.VideoAuth

import app.live.auth.LiveAuthInterimItem
import app.rx.AuthItemCombiner
import io.reactivex.Observable

class AuthFlowStarter(
    val owner: VideoAuth,
    val item: LiveAuthInterimItem
) : (LiveAuthInterimItem) -> Any {
    override fun invoke(authItem: LiveAuthInterimItem): Any {
        val authObservable = owner.createAuthObservable("ACME", "VideoAuth")
        val errorConsumer = ErrorHandler(owner)

        // Log out on error; a failure is mapped to an empty token.
        return authObservable
            .doOnError { errorConsumer(it) }
            .onErrorReturn { AuthZTokenFailureHandler(it) }
            .zipWith(Observable.just(1L), AuthItemCombiner(item))
    }
}
