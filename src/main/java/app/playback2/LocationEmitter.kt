/*
 * When b runs with an emitter, it builds a read call, executes it through the fused client's
 * doRead and attaches two listeners. A success result goes through SuccessWrapper to
 * LocationReceiver. A failure goes to FailureWrapper. Both get the same job reference, failure
 * callback and emitter.
 */
package app.playback2

import android.location.Location
import com.google.android.gms.internal.ads.qq0
import cp.n_2
import kotlin.jvm.internal.Ref
import pe.d_2
import se.a_2
import td.p_2
import xt.h1_2

class LocationEmitter(
    private val fusedClient: a_2,
    private val job: Ref.ObjectRef<h1_2?>,
    private val owner: LocationServiceProvider,
    private val failedCallback: suspend (Exception) -> Unit,
    private val successCallback: suspend (String) -> Unit
) : n_2 {

    override fun b(emitter: np.d_2.a_2) {
        // read call run by the fused location client
        val builder = p_2.a_2<Any, Location>()
        builder.a = qq0.o
        builder.d = 2414

        (fusedClient as d_2).doRead(builder.a())
            .addOnSuccessListener(
                SuccessWrapper(
                    callback = LocationReceiver(
                        job = job,
                        owner = owner,
                        failedCallback = failedCallback,
                        emitter = emitter,
                        successCallback = successCallback
                    )
                )
            )
            .addOnFailureListener(FailureWrapper(job, failedCallback, emitter))
    }
}
