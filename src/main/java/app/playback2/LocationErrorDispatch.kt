/*
 * Calls onFailure with the given emitter and exception, both unchanged.
 */
package app.playback2

internal fun LocationErrorDispatch(
    onFailure: (cp.m_2<String>, Exception) -> Unit,
    emitter: cp.m_2<String>,
    ex: Exception
) {
    onFailure(emitter, ex)
}
