/*
 * Plain counterpart of Next with every field required, a non-null platform, no parceling and no
 * account lookup.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class NextX(
    val content_url: String,
    val duration: Int,
    val image_url: String,
    val iris_id: String,
    val platform: Any,
    val platform_id: String,
    val rsrc: String,
    val title: String
)
