/*
 * Kind 1 reads BitmovinPlayerPresenter.scheduleDateFormat first, and all other kinds skip that
 * step. Whatever kind is set, the accepted value reaches action unchanged.
 */
package app.auth.dtc

import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import io.reactivex.functions.Consumer

// Forwards each accepted value to the wrapped function.
class MediaDateConsumerTwo(
    val kind: Int,
    val action: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> action.invoke(value)
            1 -> { val format = BitmovinPlayerPresenter.scheduleDateFormat; action.invoke(value) }
            else -> action.invoke(value)
        }
    }
}
