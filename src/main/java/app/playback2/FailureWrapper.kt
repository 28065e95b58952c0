/*
 * On failure, launches LocationErrorDispatch with the callback, emitter and exception through
 * a_2.r. It stores the returned job in the shared reference, so later failures see a job and are
 * ignored.
 */
package app.playback2

import be.a_2
import cp.m_2
import kotlin.jvm.internal.Ref
import xt.b0_2
import xt.h1_2
import xt.p0_2
import ze.OnFailureListener

class FailureWrapper(
    private val job: Ref.ObjectRef<h1_2?>,
    private val failedCallback: suspend (Exception) -> Unit,
    private val emitter: m_2<String>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // the failure is dispatched only once per job
        if (job.element == null) {
            job.element = a_2.r(b0_2.a(p0_2.b), null, null, LocationErrorDispatch(failedCallback, emitter, e, null), 3)
        }
    }
}
