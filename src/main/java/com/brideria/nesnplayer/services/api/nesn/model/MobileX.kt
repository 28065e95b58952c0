/*
 * Mobile's fields plus a reassignable next list, holding ItemX entries instead.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class MobileX(
    val description: String,
    var next: List<Next>,
    val items: List<ItemX>,
    val listId: String,
    val name: String,
    val source: String,
    val type: String
)
