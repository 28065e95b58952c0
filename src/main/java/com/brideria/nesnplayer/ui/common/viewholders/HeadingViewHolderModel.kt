/*
 * Model for a heading row. It holds a Data built through chained setters and reports the heading
 * view type so an adapter can pick the matching holder.
 */
package com.brideria.nesnplayer.ui.common.viewholders

import com.brideria.nesnplayer.R

class HeadingViewHolderModel(data: Data?) : BaseViewHolderModel<HeadingViewHolderModel.Data>() {

    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_heading

    /**
     * String constants for Data.type; the heading holder checks only for WATCH.
     */
    class HeadingType {
        companion object {
            const val WATCH = "watch"
            const val HOME = "home"
        }
    }

    class Data {

        var title: CharSequence? = null
            private set

        var startText: CharSequence? = null
            private set

        /**
         * Defaults to HOME, so a heading built without setType gets no extra padding or margins.
         */
        var type: String = HeadingType.HOME
            private set

        fun setTitle(title: CharSequence?): Data {
            this.title = title
            return this
        }

        fun setStartText(startText: CharSequence?): Data {
            this.startText = startText
            return this
        }

        fun setType(type: String): Data {
            this.type = type
            return this
        }
    }

}
