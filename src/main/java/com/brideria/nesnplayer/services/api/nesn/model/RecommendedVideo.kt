/*
 * Describes one recommended video; season and episode numbers are kept as strings.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class RecommendedVideo(
    val platform_id: String,
    val season_number: String,
    val episode_number: String,
    val title: String,
    val image_url: String
)
