/*
 * A Parcelable value that CategoryActivity reads from its intent under the key
 * "CategoryViewModel". Every field has a default, so an empty instance is a plain category with
 * the two default order tabs.
 */
package com.brideria.nesnplayer.ui.category

import android.os.Parcelable
import app.category.OrderType
import kotlinx.parcelize.Parcelize

/**
 * What a category screen shows: the key its videos are tagged with (highlights and original shows
 * are looked up by it), the name shown as title, its kind and the order tabs it offers.
 */
@Parcelize
data class CategoryViewModel(
    val highlightsKey: String = "",
    val name: String = "",
    val type: Type = Type.CATEGORY,
    val orderTypes: List<OrderType> = listOf(OrderType.MOST_RECENT, OrderType.POPULAR)
) : Parcelable {

    enum class Type {
        CATEGORY,
        HIGHLIGHTS,
        ORIGINAL_SHOWS
    }
}
