/*
 * Wraps a StoryData record as an adapter item with view type R.id.adapter_view_stories, which
 * StoryViewHolder binds; every field may be null, and showBullet defaults to false.
 */
package app.stories

import app.adapter.ItemWrapper
import com.brideria.nesnplayer.R

class StoryItem(data: StoryData?) : ItemWrapper<StoryItem.StoryData>() {

    init {
        this.data = data
    }

    class StoryData{

        var id: String? = null
        var title: String? = null
        var category: String? = null
        var imageUrl: String? = null
        var storyUrl: String? = null
        var source: String? = null
        var showBullet: Boolean = false
    }

    override val viewType: Int
        get() = R.id.adapter_view_stories
}
