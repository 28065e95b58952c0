/*
 * RxJava consumer that hands each received value to onSuccess; both id branches call it the same
 * way.
 */
package ui.favorites

import io.reactivex.functions.Consumer

class CallbackConsumer(
    val id: Int,
    val onSuccess: (t : Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (id) {
            0 -> onSuccess.invoke(t)
            else -> onSuccess.invoke(t)
        }
    }

}
