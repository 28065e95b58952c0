/*
 * Wraps a story's display fields for a StoryViewHolder and tags it with the adapter_view_stories
 * id as its view type. Data is a builder: its properties can be read from anywhere but written
 * only through chained set methods, each of which returns the same instance.
 */
package com.brideria.nesnplayer.ui.common.viewholders.story

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

/**
 * [BaseViewHolderModel] for use with [StoryViewHolder] views.
 *
 * @constructor Creates a new [StoryViewHolderModel].
 */
class StoryViewHolderModel(data: Data?) : BaseViewHolderModel<StoryViewHolderModel.Data>() {
    override val viewType: Int
        get() = R.id.adapter_view_stories

    init {
        // Stores the constructor argument in the inherited data property; it may be null here, but
        // StoryViewHolder.bind requires it to be non-null.
        this.data = data
    }

    class Data {
        var id: String? = null
            private set
        var storyTitle: String? = null
            private set
        var storyTeam: String? = null
            private set
        var url: String? = null
            private set
        var link: String? = null
            private set
        var date: String? = null
            private set
        /**
         * If this is never set, the story is not a favorite, so its marker stays hidden.
         */
        var favorite = false
            private set

        fun setDate(date: String?): Data {
            this.date = date
            return this
        }

        fun setId(id: String?): Data {
            this.id = id
            return this
        }

        fun setStoryTitle(storyTitle: String?): Data {
            this.storyTitle = storyTitle
            return this
        }

        /**
         * Supplies the value read as url; a blank value leaves the row without an image.
         */
        fun setStoryMediaUrl(url: String?): Data {
            this.url = url
            return this
        }

        fun setStoryLink(link: String?): Data {
            this.link = link
            return this
        }

        fun setStoryTeam(storyTeam: String?): Data {
            this.storyTeam = storyTeam
            return this
        }

        fun setFavorite(favorite: Boolean): Data {
            this.favorite = favorite
            return this
        }
    }
}
