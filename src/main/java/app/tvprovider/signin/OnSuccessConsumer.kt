/*
 * Wraps a Kotlin function as an RxJava Consumer that passes each value straight to it, whatever
 * kind is.
 */
package app.tvprovider.signin

import io.reactivex.functions.Consumer

class OnSuccessConsumer(
    private val kind: Int,
    private val function: Function1<Any?, Unit>,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when(kind) {
            0 -> this.function.invoke(value)
            else -> this.function.invoke(value)
        }
    }

}
