/*
 * Adapts a lambda to OnSuccessListener by passing each result to it.
 */
package app.playback2

import ze.OnSuccessListener

class SuccessWrapper<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(data: T) = callback(data)
}
