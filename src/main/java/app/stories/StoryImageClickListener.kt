/*
 * Passes an image tap to the holder's StoryClickCallback, with the story id and URL captured at
 * bind time.
 */
package app.stories

import android.view.View

class StoryImageClickListener (
    val holder : StoryViewHolder,
    val storyId: String?,
    val storyUrl : String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.clickListener!!.onStoryClick(storyId, storyUrl)
    }
}
