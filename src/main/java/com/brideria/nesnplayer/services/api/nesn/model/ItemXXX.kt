/*
 * Same five string fields as ItemX, but a separate, non-interchangeable type.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class ItemXXX(
    val image: String,
    val listId: String,
    val name: String,
    val source: String,
    val subname: String
)
