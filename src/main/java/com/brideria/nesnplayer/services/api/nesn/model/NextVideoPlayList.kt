/*
 * Pairs a success flag and experience with the recommended next-video lists.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class NextVideoPlayList(
    val experience: String,
    val next: List<IrisTvRecommendationList>,
    val success: Boolean
)
