/*
 * Opens the score picker for a row's seventh date, passing its dateSeventh text and the holder's
 * seventh date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class MessageTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateSeventh =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateSeventh.toString()
        holder.listener.apply {
            showScorePicker(
                dateSeventh,
                holder.pickerDateSeventh,
                holder.pickerDaySeventh
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
