/*
 * Opens the score picker for a row's fifth date, passing its dateFifth text and the holder's fifth
 * date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class IconTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateFifth =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateFifth
                .toString()
        holder.listener.apply {
            showScorePicker(
                dateFifth,
                holder.pickerDateFifth,
                holder.pickerDayFifth
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
