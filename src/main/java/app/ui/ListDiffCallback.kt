/*
 * Adapts two lists and optional comparison lambdas to DiffUtil's callback.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
	private val oldItems: List<T>,
	private val newItems: List<T>,
	private val areItemsTheSame: ((T, T) -> Boolean)? = null,
	private val areContentsTheSame: ((T, T) -> Boolean)? = null
) : DiffUtil.Callback() {

	override fun getOldListSize() = oldItems.size

	override fun getNewListSize() = newItems.size

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return when {
			// Without a contents lambda every matched pair counts as changed, so DiffUtil reports
			// a change for each.
			areContentsTheSame != null -> areContentsTheSame.invoke(
				oldItems[oldItemPosition],
				newItems[newItemPosition]
			)

			else -> false
		}
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]

		return when {
			// Default is reference identity, so equal but distinct objects are treated as
			// different items.
			areItemsTheSame != null -> areItemsTheSame.invoke(oldItem, newItem)
			else -> oldItem === newItem
		}
	}

}
