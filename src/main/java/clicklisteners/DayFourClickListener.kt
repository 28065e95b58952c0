/*
 * Works entirely through the DatePickerItemViewHolder it was given: onClick recolors the holder's
 * cells first and tells the holder's listener last, so the highlight is set before the date is
 * reported.
 */
package clicklisteners

import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder

/**
 * Click on the fourth day cell of a date picker week: like the first three cells' listeners
 * (ixrolor.DayOneClickListener...), it leaves only this cell red and reports its full date.
 * [kind] is the value the holder passes with the cell (1 for the fourth to sixth cells, 2 for the
 * seventh); the selection does not depend on it.
 */
class DayFourClickListener(
    private val kind: Int,
    private val owner: DatePickerItemViewHolder,
    private val state: DatePickerItem
) : View.OnClickListener {
    override fun onClick(view: View) = with(owner) {
        // Runs before this cell is painted, so the reset cannot undo the red set just below.
        resetTextColors()
        dateFourth.setTextColor(ContextCompat.getColor(dateFourth.context, R.color.red))
        dayFourth.setTextColor(ContextCompat.getColor(dayFourth.context, R.color.red))

        // The !! throws on null data and the cast throws on any other DatePickerItem data type, in
        // both cases before the listener hears anything; fourthDate reaches it through toString.
        listener.onDateSelected(
            (state.data!! as DatePickerItem.DatePickerData)
                .fourthDate
                .toString()
        )
    }
}
