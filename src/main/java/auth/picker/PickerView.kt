/*
 * Loading-capable view contract the picker controller drives to bind views and list providers.
 */
package auth.picker

import app.lanvitro.MoreProvidersItem
import app.ui.LoadingView

interface PickerView : LoadingView {
    fun setupRecyclerView()

    fun bindViews()

    fun addProvider(item: MoreProvidersItem)
}
