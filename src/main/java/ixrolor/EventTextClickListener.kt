/*
 * Opens the score picker for a row's third date, passing its dateThird text and the holder's third
 * date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class EventTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateThird =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateThird
                .toString()
        holder.listener.apply {
            showScorePicker(
                dateThird,
                holder.pickerDateThird,
                holder.pickerDayThird
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
