/*
 * Holds one schedule entry's display strings inside an ItemWrapper for the list adapter; every
 * instance reports the same view type id.
 */
package app.schedule3

import app.adapter.ItemWrapper
import com.brideria.nesnplayer.R

class ScheduleItem(data: ScheduleItem.ScheduleItemData?) : ItemWrapper<ScheduleItem.ScheduleItemData>() {

    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_schedule

    class ScheduleItemData {
        var imageUrl: String? = null
        var title: CharSequence? = null
        var date: CharSequence? = null
        var time: String? = null
        var endTime: CharSequence? = null
    }
}
