/*
 * Immutable record of five strings, compared by value as a data class.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class ItemX(
    val image: String,
    val listId: String,
    val name: String,
    val source: String,
    val subname: String
)
