/*
 * Handles a zip lookup result. A non-null zip is given to onSuccess, logged and passed to the
 * emitter's d. A null zip falls back to provider.fetchZipCodeFromIp.
 */
package app.playback2

import com.google.android.gms.internal.cast.u2_2

class ZipCodeResolver(
    private val provider: LocationServiceProvider,
    private val emitter: cp.m_2<String>,
    private val onSuccess: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (value != null) {
            onSuccess(value)
            android.util.Log.d(
                "LocationServiceProvider",
                "locationManager: zipCode - $value"
            )
            emitter.d(value)
        } else {
            provider.requestGate.d()

            val single = provider.fetchZipCodeFromIp()
            val scheduler = nq.a_2.c

            val chained = single
                .k(scheduler)
                .k(scheduler)
            // On success, onSuccess runs before the emitter receives the status, while an error
            // skips onSuccess and goes straight to the emitter.
            val observer = jp.e_2(
                ResultEmitter(emitter, onSuccess),
                ErrorForwarder(emitter)
            )
            chained.e(observer)
            u2_2.g(observer, provider.requestGate)
        }
    }
}
