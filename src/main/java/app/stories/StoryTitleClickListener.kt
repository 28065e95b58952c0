/*
 * Passes a title tap to the holder's StoryClickCallback, with the story id and URL captured when
 * the row was bound.
 */
package app.stories

import android.view.View

class StoryTitleClickListener (
    val holder : StoryViewHolder,
    val storyId: String?,
    val storyUrl : String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.clickListener!!.onStoryClick(storyId, storyUrl)
    }
}
