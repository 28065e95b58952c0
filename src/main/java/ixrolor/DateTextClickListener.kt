/*
 * Opens the score picker for a row's first date, passing its dateFirst text and the holder's first
 * date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class DateTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateFirst =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateFirst
                .toString()
        holder.listener.apply {
            showScorePicker(
                dateFirst,
                holder.pickerDateFirst,
                holder.pickerDayFirst
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
