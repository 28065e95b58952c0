package app.media.player

import io.reactivex.functions.Consumer

// Consumer that forwards each accepted item to the wrapped function.
class DispatchConsumer(
    val index: Int,
    val fn: Function1<Any?, Unit>,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Both branches call fn, so index has no effect on dispatch.
        if (index == 0) fn.invoke(t) else fn.invoke(t)
    }
}
