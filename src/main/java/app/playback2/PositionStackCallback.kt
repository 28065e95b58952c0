/*
 * Turns a PositionStack response into a zip code. The first result with a postal code supplies
 * zip, region and country; region and country go to preferences, and the zip, or null when no
 * result has one, goes to the callback.
 */
package app.playback2

import android.util.Log
import com.brideria.nesnplayer.services.api.iplookup.PositionStackResponses

internal class PositionStackCallback(private val callback: (String?) -> Unit,
                                     private val provider: LocationServiceProvider):  ((PositionStackResponses) -> Unit) {
    override fun invoke(apiResponse: PositionStackResponses) {
        val address = apiResponse.results.mapNotNull { address ->
            address.postalCode?.let { return@mapNotNull listOf(it, address.regionCode, address.countryCode) }
            null
        }.firstOrNull()

        // When no result has a postal code, the stored region and country stay as they were.
        if (address != null) {
            val stateCode = address[1]
            provider.preferenceStore.preferences.edit().putString("region_code", stateCode).apply()

            val countryCode = address[2]
            provider.preferenceStore.preferences.edit().putString("country_code", countryCode).apply()
        }

        val zipCode = address?.get(0)

        Log.d("LocationServiceProvider", "checkPositionStack: $zipCode")

        callback.invoke(zipCode)
    }
}
