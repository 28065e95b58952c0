package app.media.player

import io.reactivex.functions.Consumer

// Consumer that forwards each accepted item to the wrapped function.
class MultiDispatchConsumer(
    val index: Int,
    val fn: Function1<Any?, Unit>,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (index) {
            // Every index, including 0 and 1, ends in the same call to fn.
            0, 1 -> fn.invoke(t)
            else -> fn.invoke(t)
        }
    }
}
