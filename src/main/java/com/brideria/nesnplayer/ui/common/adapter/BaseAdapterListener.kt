/*
 * Callbacks an adapter can fire when its whole data set, one item or a range of items changes.
 */
package com.brideria.nesnplayer.ui.common.adapter

interface BaseAdapterListener {

    fun onDataSetChanged()

    fun onItemInserted(position: Int)

    fun onItemRemoved(position: Int)

    fun onItemChanged(position: Int)

    fun onItemRangeRemoved(positionStart: Int, itemCount: Int)
}
