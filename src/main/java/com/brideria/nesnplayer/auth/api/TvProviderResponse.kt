/*
 * Wraps a list of TV providers in the mvpds property.
 */
package com.brideria.nesnplayer.auth.api

data class TvProviderResponse(
    val mvpds: List<TvProvider>
)
