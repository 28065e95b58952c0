/*
 * Wraps a nullable-string callback as a function object that passes each value straight through.
 */
package app.playback2

class StringForwarder(private val callback: (String?) -> Unit) : (String?) -> Unit {
    override fun invoke(value: String?) = callback(value)
}
