package app.auth.dtc

import app.live.auth.LiveAuthInterimItem
import app.rx.AuthItemCombiner
import app.rx.FunctionAdapter
import cp.l_2
import np.e_2
import np.o_2

class AuthFlowStarter(
    val owner: VideoAuth,
    val item: LiveAuthInterimItem
) : (LiveAuthInterimItem) -> Any {
    /**
     * The incoming item is ignored; the combiner uses the item from the constructor.
     */
    override fun invoke(authItem: LiveAuthInterimItem): Any {
        // Errors log the owner out and are then mapped to an empty token before combining.
        val authObservable = owner.createAuthObservable("ACME", "VideoAuth")
        val errorConsumer = ErrorHandler(owner)

        // Log out on error; a failure is mapped to an empty token.
        return o_2(
            e_2(authObservable, ConsumerAdapter(0, errorConsumer)),
            FunctionAdapter(AuthZTokenFailureHandler, 2)
        ).m(l_2.h(1L), AuthItemCombiner(item))
    }
}
