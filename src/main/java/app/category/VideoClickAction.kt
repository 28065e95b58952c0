/*
 * Click action for a video card that hands the listener the tapped video plus the videos after it.
 */
package app.category

import android.view.View
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import app.category.VideoCardListener as ShelfListener

class VideoClickAction (
        val list: List<BrightcoveVideoInfo>,
        val item: BrightcoveVideoInfo,
        val listener: ShelfListener
): (View) -> Unit {

    override fun invoke(view: View) {
        // indexOf finds the first element equal to item. For list [a, b, c] and item b, the
        // sublist is [b, c]. If the item is not in the list, the listener gets just [item].
        val index = list.indexOf(item)

        val subList: List<BrightcoveVideoInfo>

        if (index >= 0) {
            subList = list.subList(index, list.size)
        } else {
            subList = listOf(item)
        }

        listener.onVideoSelected(item, subList)
}}
