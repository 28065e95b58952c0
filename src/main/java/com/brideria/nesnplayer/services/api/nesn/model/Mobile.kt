/*
 * Gson-mapped record of a named list and its items; each SerializedName fixes the JSON key, so
 * renaming a property leaves parsing unchanged.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class Mobile(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("listId")
    val listId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("type")
    val type: String,
)
