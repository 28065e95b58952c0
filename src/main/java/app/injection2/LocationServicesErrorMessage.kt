/*
 * Builds, when invoked, a Location Services error message containing the stored integer code.
 */
package app.injection2

class LocationServicesErrorMessage(
    private val errorCode: Int
) : Function0<Any> {
    override fun invoke() = "Location Services error: $errorCode"
}
