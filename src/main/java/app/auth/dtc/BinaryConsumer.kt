package app.auth.dtc

import fp.d_2

// Forwards each accepted value to the wrapped function.
class BinaryConsumer(
    val kind: Int,
    val action: (Any?) -> Unit
) : d_2 {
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
