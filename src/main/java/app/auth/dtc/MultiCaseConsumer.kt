/*
 * Only kind 2 reads BitmovinPlayerPresenter.scheduleDateFormat first. Kinds 0, 1 and 3, and any
 * other value, forward directly, so every accepted value reaches action unchanged.
 */
package app.auth.dtc

import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import io.reactivex.functions.Consumer

// Forwards each accepted value to the wrapped function.
class MultiCaseConsumer(
    val kind: Int,
    val action: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            2 -> { val format = BitmovinPlayerPresenter.scheduleDateFormat; action.invoke(value) }
            3 -> action.invoke(value)
            else -> action.invoke(value)
        }
    }
}
