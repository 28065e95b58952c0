/*
 * Singleton supplier that returns the same location-result exception message on every invoke.
 */
package app.injection2

object LocationResultExceptionMessage : Function0<Any> {
    override fun invoke() = "Exception while processing location result"
}
