/*
 * Fills a VAST ad tag URL template from RemoteConfig with values from this device: a banner size
 * based on the screen, a random cache buster, the package name, the advertising id, the maker, the
 * model and the privacy string. Each private token below names one placeholder, and
 * getFilledVastTagUrl swaps each one in turn. A token missing from the template changes nothing,
 * and a placeholder with no matching token stays in the URL as written.
 */
package com.brideria.nesnplayer.utilities.ads

import android.content.Context
import android.os.Build
import com.brideria.nesnplayer.utilities.display.DisplayUtils
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.system.NESNSystemUtils
import kotlin.random.Random

object AdUtils {
    /**
     * Placeholder tokens as they appear in the template; matching ignores case, so {{WIDTH}} is
     * replaced too.
     */
    private const val width = "{{width}}"
    private const val height = "{{height}}"
    private const val cacheBuster = "{{cachebuster}}"
    private const val appBundle = "{{app_bundle}}"
    private const val appStoreUrl = "{{app_store_url}}"
    private const val idfa = "{{idfa}}"
    private const val deviceModel = "{{device_model}}"
    private const val deviceMake = "{{device_make}}"
    private const val usPrivacy = "{{iab_ccpa}}"

    private const val brightcoveVastTagUrl =
        "https://tv.springserve.com/vast/575271?w={{width}}&h={{height}}&cb={{cachebuster}}&ip=&ua=&lat=&lon=&dnt=&app_bundle={{app_bundle}}&app_name=nesn&app_store_url={{app_store_url}}&hl=en_US&did={{idfa}}&device_make={{device_make}}&device_model={{device_model}}&us_privacy={{iab_ccpa}}&schain=&site=[SITE]&pc=[PC]"

    /**
     * Get filled Vast tag url
     * @param context - Context object
     */
    fun getFilledVastTagUrl(context: Context): String {
        // Integer division truncates: a 1081 by 2340 screen gives width 540 and height 585, which
        // are half the width and a quarter of the height.
        val bannerWidth = (DisplayUtils.getScreenWidth(context) / 2).toString()
        val bannerHeight = (DisplayUtils.getScreenHeight(context) / 4).toString()
        // A value from 0 up to Int.MAX_VALUE minus 1, drawn again on every call, so repeated
        // requests produce different URLs.
        val cacheBusterValue = Random.nextInt(Int.MAX_VALUE).toString()
        val packageName = context.packageName
        val advertisingId = NESNSystemUtils.ADVERTISING_ID
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val iabString = NESNSystemUtils.IAB_STRING

        // String.replace swaps every occurrence of a token, not just the first. The app store link
        // is a fixed string rather than built from the package name.
        return RemoteConfig.brightCoveVastTagUrl.replace(
            oldValue = width,
            newValue = bannerWidth,
            ignoreCase = true
        )
            .replace(
                oldValue = height,
                newValue = bannerHeight,
                ignoreCase = true
            )
            .replace(
                oldValue = cacheBuster,
                newValue = cacheBusterValue,
                ignoreCase = true
            )
            .replace(
                oldValue = appBundle,
                newValue = packageName,
                ignoreCase = true
            )
            .replace(
                oldValue = appStoreUrl,
                newValue = "https://ply.gl/com.brideria.nesnplayer",
                ignoreCase = true
            )
            .replace(
                oldValue = idfa,
                newValue = advertisingId,
                ignoreCase = true
            )
            .replace(
                oldValue = deviceMake,
                newValue = manufacturer,
                ignoreCase = true
            )
            .replace(
                oldValue = deviceModel,
                newValue = model,
                ignoreCase = true
            )
            .replace(
                oldValue = usPrivacy,
                newValue = iabString,
                ignoreCase = true
            )
    }
}
