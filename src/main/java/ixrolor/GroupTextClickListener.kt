/*
 * Opens the score picker for a row's fourth date, passing its dateFourth text and the holder's
 * fourth date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class GroupTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateFourth =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateFourth
                .toString()
        holder.listener.apply {
            showScorePicker(
                dateFourth,
                holder.pickerDateFourth,
                holder.pickerDayFourth
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
