package app.auth.dtc

import io.reactivex.functions.Consumer

// Forwards each accepted value to the wrapped function.
class SimpleConsumer(
    val kind: Int,
    val action: (Any?) -> Unit
) : Consumer<Any?> {
    /**
     * All kinds invoke the action the same way.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            else -> action.invoke(value)
        }
    }
}
