/*
 * Resolves the zip code for a location fix, but only while jobRef is empty. The value that a_2.r
 * returns is stored in jobRef, so later fixes are skipped once it holds something. The result
 * reaches onSuccess with the zip, or onFailure with null or the thrown exception, each with the
 * same emitter.
 */
package app.playback2

import android.location.Location
import be.a_2
import kotlin.jvm.internal.Ref
import xt.b0_2
import xt.h1_2
import xt.p0_2

class LocationReceiver(
    private val jobRef: Ref.ObjectRef<h1_2?>,
    private val provider: LocationServiceProvider,
    private val onFailure: (cp.m_2<String>, Exception?) -> Unit,
    private val emitter: cp.m_2<String>,
    private val onSuccess: (cp.m_2<String>, String) -> Unit
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        val jobLocal = jobRef.element
        // Only a fix that arrives while jobRef is null starts a lookup.
        if (jobLocal == null) {
            val base = p0_2.b
            val scope = b0_2.a(base)
            jobRef.element = a_2.r(scope) {
                try {
                    provider.resolveZipCodeFromLocation(
                        location,
                        { zip ->
                            if (zip != null) {
                                onSuccess(emitter, zip)
                            } else {
                                // A null zip counts as a failure without an exception, which is
                                // why onFailure accepts a nullable exception.
                                onFailure(emitter, null)
                            }
                        }
                    )
                } catch (ex: Exception) {
                    // Only exceptions thrown while resolveZipCodeFromLocation runs inside this
                    // block end up here.
                    onFailure(emitter, ex)
                }
            }
        }
    }
}
