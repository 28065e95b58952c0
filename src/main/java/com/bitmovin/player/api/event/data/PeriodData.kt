package com.bitmovin.player.api.event.data

/**
 * A period of a multi-period manifest, by the [id] that the manifest gives it.
 */
data class PeriodData(val id: String)
