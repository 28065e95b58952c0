/*
 * Hands a status to the callback, then to the emitter's d, then calls b.
 */
package app.playback2

class ResultEmitter(
    private val emitter: cp.m_2<String>,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(status: String) {
        callback(status)
        emitter.d(status)
        emitter.b()
    }
}
