/*
 * Receives provider items one at a time as filtering produces them.
 */
package auth.picker

import app.lanvitro.MoreProvidersItem

interface ProviderListCallback {
    fun onProviderItem(item: MoreProvidersItem)
}
