/*
 * A click handler for the first date cell of a date-picker row. It marks that cell red and reports
 * the first date to the holder's listener. It works through the holder's own views and listener,
 * so it must be built with the holder and the item that holder is showing.
 */
package ixrolor

import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder
import androidx.core.content.ContextCompat

class DayOneClickListener(private val owner: DatePickerItemViewHolder,
                               private val state: DatePickerItem) : View.OnClickListener {
    override fun onClick(view: View) = with(owner) {
        // Colors are reset first so only the first date stays red after the click.
        resetTextColors()
        // The date view and the day view both turn red, so the pair reads as one selection.
        dateFirst.setTextColor(
            ContextCompat.getColor(dateFirst.context, R.color.red)
        )
        dayFirst.setTextColor(ContextCompat.getColor(dayFirst.context, R.color.red))

        // state.data must hold DatePickerData. The !! throws when it is null, and the cast throws
        // when it is any other type. The listener receives the date as its toString form.
        listener.onDateSelected(
            (state.data!!
                    as DatePickerItem.DatePickerData)
                .firstDate
                .toString()
        )
    }
}
