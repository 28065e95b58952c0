/*
 * Opens the score picker for a row's sixth date, passing its dateSixth text and the holder's sixth
 * date and day pickers, then reports the row's position and marks this holder active.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class LabelTextClickListener(
    val holder: DatePickerScoreViewHolder2,
    val item: DatePickerScoreItem?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing item or missing data gives the string "null" here, since toString is called on
        // the nullable result.
        val dateSixth =
            (item?.data as DatePickerScoreItem.ScoreData?)?.dateSixth
                .toString()
        holder.listener.apply {
            showScorePicker(
                dateSixth,
                holder.pickerDateSixth,
                holder.pickerDaySixth
            )
            onPositionChanged(holder.adapterPosition)
            setActiveViewHolder(holder)
        }
    }
}
