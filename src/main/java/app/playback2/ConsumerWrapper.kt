/*
 * Adapts a Kotlin lambda to d_2 by forwarding each accept call.
 */
package app.playback2

import fp.d_2

class ConsumerWrapper<T : Any>(private val callback: (T) -> Unit) : d_2<T> {
    override fun accept(t: T) = callback(t)
}
