/*
 * Produces the user's zip code as an Observable by choosing among a cached value, an IP lookup and
 * the device location. getZipCode picks the path: the cached zip unless forced, an empty string
 * when the travel-rights check is off, an IP lookup without location permission, and otherwise the
 * fused last location. resolveZipCodeFromLocation turns a location into a zip through the platform
 * Geocoder, then PositionStack. If the fused client gives nothing, the best provider's last known
 * location is tried instead. The IP and location paths write region, country and check-type keys
 * to preferences, and saveLastZipCode stores their result in the zipCode field and cache.
 */
package app.playback2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.network.DtcApi
import app.geo.IpLookupService
import app.geo.ReverseGeocodeService
import config.RemoteConfigHolder
import app.settings.AppPreferences
import com.google.android.gms.location.LocationServices
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.iplookup.IpLookupResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

// Resolves the user's zip code from the device location, a reverse geocoding service or an IP lookup,
// and cancels pending lookups whenever a new zip code is requested.
class LocationServiceProvider(private val context: Application,
                              private val ipLookupApi: IpLookupService,
                              private val positionStackApi: ReverseGeocodeService,
                              val preferenceStore: AppPreferences) {
    /**
     * Same object as RemoteConfigHolder, read only by the travel-rights check in getZipCode.
     */
    private val debugApp = RemoteConfigHolder
    private val geocoder = Geocoder(context)
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    /**
     * Last value given to saveLastZipCode, or null once the travel-rights check is off; used as
     * the fallback when a later device lookup yields nothing.
     */
    var zipCode: String? = null
        private set

    /**
     * Holds in-flight PositionStack subscriptions; cleared at the start of getZipCode and before
     * each new PositionStack request.
     */
    val requestGate: CompositeDisposable = CompositeDisposable()

    /**
     * Lookup is an exact, case-sensitive match on the geocoder's admin area; names not listed are
     * stored unchanged.
     */
    private val stateCodes = hashMapOf(
            "Alabama" to "AL",
            "Alaska" to "AK",
            "Alberta" to "AB",
            "American Samoa" to "AS",
            "Arizona" to "AZ",
            "Arkansas" to "AR",
            "Armed Forces (AE)" to "AE",
            "Armed Forces Americas" to "AA",
            "Armed Forces Pacific" to "AP",
            "British Columbia" to "BC",
            "California" to "CA",
            "Colorado" to "CO",
            "Connecticut" to "CT",
            "Delaware" to "DE",
            "District Of Columbia" to "DC",
            "Florida" to "FL",
            "Georgia" to "GA",
            "Guam" to "GU",
            "Hawaii" to "HI",
            "Idaho" to "ID",
            "Illinois" to "IL",
            "Indiana" to "IN",
            "Iowa" to "IA",
            "Kansas" to "KS",
            "Kentucky" to "KY",
            "Louisiana" to "LA",
            "Maine" to "ME",
            "Manitoba" to "MB",
            "Maryland" to "MD",
            "Massachusetts" to "MA",
            "Michigan" to "MI",
            "Minnesota" to "MN",
            "Mississippi" to "MS",
            "Missouri" to "MO",
            "Montana" to "MT",
            "Nebraska" to "NE",
            "Nevada" to "NV",
            "New Brunswick" to "NB",
            "New Hampshire" to "NH",
            "New Jersey" to "NJ",
            "New Mexico" to "NM",
            "New York" to "NY",
            "Newfoundland" to "NF",
            "North Carolina" to "NC",
            "North Dakota" to "ND",
            "Northwest Territories" to "NT",
            "Nova Scotia" to "NS",
            "Nunavut" to "NU",
            "Ohio" to "OH",
            "Oklahoma" to "OK",
            "Ontario" to "ON",
            "Oregon" to "OR",
            "Pennsylvania" to "PA",
            "Prince Edward Island" to "PE",
            "Puerto Rico" to "PR",
            "Quebec" to "PQ",
            "Rhode Island" to "RI",
            "Saskatchewan" to "SK",
            "South Carolina" to "SC",
            "South Dakota" to "SD",
            "Tennessee" to "TN",
            "Texas" to "TX",
            "Utah" to "UT",
            "Vermont" to "VT",
            "Virgin Islands" to "VI",
            "Virginia" to "VA",
            "Washington" to "WA",
            "West Virginia" to "WV",
            "Wisconsin" to "WI",
            "Wyoming" to "WY",
            "Yukon Territory" to "YT"
    )

    /**
     * Needs no permission check of its own: its only caller is the fused-location fallback in
     * getZipCode, reached after a location permission has been confirmed.
     */
    @SuppressLint("MissingPermission")
    // Falls back to the last known location of the best available location provider.
    private fun getLocationFromProvider(emitter: ObservableEmitter<String>) {
        // Emits the resolved zip, else the zipCode field, else an empty string, then completes; a
        // null result after an earlier "02134" emits "02134".
        val callback: (String?) -> Unit = { zipCode ->
            emitter.onNext(zipCode ?: this.zipCode ?: "")
            emitter.onComplete()
        }

        // Empty Criteria with enabledOnly true accepts any enabled provider; a null result, or a
        // missing LocationManager, goes straight to the fallback value.
        val provider = locationManager?.getBestProvider(Criteria(), true)

        if (provider != null) {
            val position = locationManager?.getLastKnownLocation(provider)

            if (position != null) {
                Log.d("LocationServiceProvider", "getLocationFromProvider: ${position.latitude} -- ${position.longitude}")

                resolveZipCodeFromLocation(position) { zipCode -> callback(zipCode) }
            }
            else {
                callback.invoke(null)
            }
        }
        else {
            callback.invoke(null)
        }
    }

    fun resolveZipCodeFromLocation(location: Location, callback: (String?) -> Unit) {
        var zipCode: String? = null

        // Rounds to three decimals with round-half-even, e.g. 40.71284 → 40712.84 → 40713 →
        // 40.713; the rounded pair feeds both Geocoder and PositionStack.
        val lat = Math.rint(1000 * location.latitude) / 1000
        val lng = Math.rint(1000 * location.longitude) / 1000

        try {
            // Asks for up to three addresses and keeps the first with a postal code as [postal
            // code, admin area, country code]. If none qualifies, or the Geocoder returns null,
            // addressList is null. An IOException from the Geocoder lands in the catch below.
            val addressList = geocoder.getFromLocation(lat, lng, 3)
                    ?.mapNotNull { address ->
                        address.postalCode?.let { return@mapNotNull listOf(it, address.adminArea, address.countryCode) }
                        null
                    }
                    ?.firstOrNull()

            Log.d("LocationServiceProvider", "getZipCode: $addressList")

            // With no address, null is written, which SharedPreferences treats as removing the
            // key.
            val stateCode = stateCodes[addressList?.get(1)] ?: addressList?.get(1)
            preferenceStore.preferences.edit()
                    .putString("region_code", stateCode)
                    .apply()

            val countryCode = addressList?.get(2)
            preferenceStore.preferences.edit()
                    .putString("country_code", countryCode)
                    .apply()

            // set zip code
            zipCode = addressList?.get(0)
        }
        catch (e: Exception) {
            // if anything goes wrong, we should have no zip code
            Log.e("LocationServiceProvider", "getZipCode - ${location.latitude} - ${location.longitude}: $e")
        }

        // if we didn't resolve the zip code, try again using the PositionStack API
        if (zipCode != null) {
            Log.d("LocationServiceProvider", "getZipCode: $zipCode")

            callback.invoke(zipCode)
        }
        else {
            // Disposing earlier PositionStack requests runs their doOnDispose, so each earlier
            // caller receives null before this request starts.
            requestGate.clear() // clean-up all previous requests

            // The remote-config key wins over the bundled resource; the timeout below likewise
            // defaults to 10 seconds when remote config lacks it.
            val accessToken = RemoteConfigHolder.remoteApi?.geoIp?.positionStackKey
                    ?: context.getString(R.string.position_stack_access_key)

            // Asks for up to 10 results. A timeout or error goes to PositionStackErrorHandler and
            // a response to PositionStackCallback; both call back on an io thread.
            positionStackApi.reverseGeocode(
                    accessToken,
                    "$lat,$lng",
                    10
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .timeout((RemoteConfigHolder.remoteApi?.geoIp?.positionStackTimeout
                            ?: 10).toLong(), TimeUnit.SECONDS)
                    .doOnDispose { callback.invoke(null) }
                    .subscribe(
                            PositionStackCallback(callback, this),
                            PositionStackErrorHandler(callback)
                    )
                    .addTo(requestGate)
        }
    }

    /**
     * A failed lookup is replaced by a default IpLookupResponse so the chain still emits, and
     * whatever fields it carries overwrite the stored ones.
     */
    fun checkLocationFromIp(): Observable<String> {
        val ipStackKey = RemoteConfigHolder.remoteApi?.geoIp?.ipStackKey ?: ""

        return ipLookupApi
                .checkIpAddress(ipStackKey, 1)
                .onErrorReturnItem(IpLookupResponse())
                .flatMap { apiResponse ->
                    preferenceStore.preferences.edit().remove("via_proxy").apply()
                    // Each key gets its own apply(); a null field from the response removes that
                    // key.
                    preferenceStore.preferences.edit().putString("country_code", apiResponse.countryCode).apply()
                    preferenceStore.preferences.edit().putString("region_code", apiResponse.regionCode).apply()
                    preferenceStore.preferences.edit().putString("city", apiResponse.city).apply()
                    preferenceStore.preferences.edit().putString("location-check-type", DtcApi.LocationCheckType.ip_address.name).apply()

                    // A missing zip becomes an empty string, which saveLastZipCode keeps out of
                    // the cache.
                    saveLastZipCode(apiResponse.zip ?: "")
                }
    }

    /**
     * debug_zip_code replaces only the emitted value; the field and cache keep the real zip.
     */
    private fun saveLastZipCode(zipCode: String): Observable<String> {
        this.zipCode = zipCode

        // cache the new zip code
        if (zipCode.isNotBlank()) {
            preferenceStore.preferences.edit().putString("cached_zip_code", zipCode).apply()
        }

        // allow debugging of actual zip codes
        val updatedZipCode = preferenceStore.preferences.getString("debug_zip_code", null) ?: this.zipCode ?: ""

        Log.d("LocationServiceProvider", "saveLastZipCode: $updatedZipCode")

        return Observable.just(updatedZipCode)
    }

    @SuppressLint("MissingPermission")
    fun getZipCode(forceRefresh: Boolean): Observable<String> {
        // Disposing pending PositionStack requests makes their callbacks receive null, even when
        // the cached value is returned below.
        requestGate.clear() // clean-up all previous requests

        // Without forceRefresh a cached zip is returned at once, with debug_zip_code taking
        // precedence; the zipCode field is not touched.
        if (!forceRefresh) {
            val cachedZipCode = preferenceStore.preferences.getString("cached_zip_code", null)
            if (cachedZipCode != null) {
                val zipCode = preferenceStore.preferences.getString("debug_zip_code", null) ?: cachedZipCode

                return Observable.just(zipCode)
            }
        }

        // Missing remote config counts as enabled; only an explicit false clears the field and
        // emits an empty string.
        if (!(debugApp.remoteApi?.travelRightsCheckEnabled ?: true)) {
            this.zipCode = null

            return Observable.just("")
        }

        // The IP lookup is used only when neither coarse nor fine location is granted; either one
        // is enough for the device path.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return checkLocationFromIp()
        }

        val onZipCode = { emitter: ObservableEmitter<String>, zipCode: String ->
            Log.d("LocationServiceProvider", "getFusedLastLocation: zipCode - $zipCode")

            emitter.onNext(zipCode)
            emitter.onComplete()
        }

        // A null fused location, an unresolved zip or a client failure all fall back to
        // getLocationFromProvider, which emits on the same emitter.
        val onFailure = { emitter: ObservableEmitter<String>, err: Exception? ->
            Log.e("LocationServiceProvider", "getFusedLastLocation: ${err?.message}")

            // try again using the older methods
            getLocationFromProvider(emitter)
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // Recorded as geolocation before any lookup, even when the zip later comes from the
        // provider fallback.
        preferenceStore.preferences.edit()
                .putString("location-check-type", DtcApi.LocationCheckType.geolocation.name)
                .apply()

        // Listeners are registered only on subscription. The onErrorReturnItem fallback is the
        // zipCode field's value when getZipCode is called, not when the error occurs.
        return Observable.create<String> { emitter ->
            fusedLocationClient.lastLocation
                    .addOnSuccessListener { position: Location? ->
                        if (position != null) {
                            // The callback may run at once from the Geocoder or later on a
                            // PositionStack io thread.
                            resolveZipCodeFromLocation(position) { zipCode ->
                                if (zipCode != null) {
                                    onZipCode(emitter, zipCode)
                                }
                                else {
                                    onFailure(emitter, null)
                                }
                            }
                        }
                        else {
                            onFailure(emitter, null)
                        }
                    }
                    .addOnFailureListener { err -> onFailure(emitter, err) }
        }
                .onErrorReturnItem(zipCode ?: "")
                .flatMap { zipCode -> saveLastZipCode(zipCode) }
    }
}
