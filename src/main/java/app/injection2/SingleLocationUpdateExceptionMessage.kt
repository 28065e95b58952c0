/*
 * Singleton supplier that returns the same single-location-update exception message on every
 * invoke.
 */
package app.injection2

object SingleLocationUpdateExceptionMessage : Function0<Any> {
    override fun invoke() = "Exception while processing single location update"
}
