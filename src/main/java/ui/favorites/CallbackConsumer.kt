package ui.favorites

import app.rx.functions.ValueConsumer

class CallbackConsumer(
    val id: Int,
    val onSuccess: (t : Any?) -> Unit,
) : ValueConsumer<Any?> {
    override fun accept(t: Any?) {
        when (id) {
            0 -> onSuccess.invoke(t)
            else -> onSuccess.invoke(t)
        }
    }

}
