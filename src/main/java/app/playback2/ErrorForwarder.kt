/*
 * Adapts an emitter so that an incoming throwable goes to its a.
 */
package app.playback2

class ErrorForwarder(private val emitter: cp.m_2<String>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        emitter.a(throwable)
    }
}
