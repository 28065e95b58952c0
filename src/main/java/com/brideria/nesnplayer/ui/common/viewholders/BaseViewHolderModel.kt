package com.brideria.nesnplayer.ui.common.viewholders

/**
 * Represents a RecyclerView item from the View Adapter and its Data.
 */

abstract class BaseViewHolderModel<Data> {

    /**
     * The view type is a resource id, so each model type maps to one view holder type.
     */
    abstract val viewType: Int

    /**
     * By default every model of the same view type shares one id.
     */
    open val id get() = viewType

    var data: Data? = null
}
