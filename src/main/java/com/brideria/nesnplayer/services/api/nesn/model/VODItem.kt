/*
 * Mutable list item record in which only next lacks a default, so every constructor call must pass
 * it.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class VODItem(
    var experience: String = "",
    var next: List<Next>,
    var sc: Boolean = false,
    var success: Boolean = false,
    var listId: String = "",
    var source: String = "",
    var name: String = "",
    var type: String = ""
)
