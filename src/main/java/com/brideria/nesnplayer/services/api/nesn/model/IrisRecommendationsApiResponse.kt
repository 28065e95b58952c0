package com.brideria.nesnplayer.services.api.nesn.model

/**
 * Used for retrieving a list of videos to watch next
 */
data class IrisRecommendationsApiResponse(
 val results: List<RecommendedVideo>,
 val count: Int,
 val next: String?,
 val prev: String?
)
