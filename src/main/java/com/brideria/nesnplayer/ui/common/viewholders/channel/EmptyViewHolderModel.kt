/*
 * Model for an empty container row; it carries only its view type, and its Data has no fields.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class EmptyViewHolderModel(data: Data?) : BaseViewHolderModel<EmptyViewHolderModel.Data>() {

    override val viewType: Int get() = R.id.adapter_view_container_empty

    class Data
}
