/*
 * Serves two uses chosen by kind: kind 0 opens the score picker for a row's second date, as the
 * other row listeners do, and any other kind closes a schedule dialog; the untyped first and
 * second arguments are cast to match kind.
 */
package ixrolor

import android.app.Dialog
import android.view.View
import app.schedule2.ScheduleFragment
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class SwitchClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0 opens the picker for the second date, any other kind dismisses the dialog
        when (kind) {
            0 -> {
                // The arguments must fit kind, a holder and item here, a Dialog and
                // ScheduleFragment otherwise, or the cast throws ClassCastException.
                val holder = first as DatePickerScoreViewHolder2
                val item = second as DatePickerScoreItem?
                val dateSecond =
                    (item?.data as DatePickerScoreItem.ScoreData?)?.dateSecond.toString()
                holder.listener.apply {
                    showScorePicker(dateSecond, holder.pickerDateSecond, holder.pickerDaySecond)
                    onPositionChanged(holder.adapterPosition)
                    setActiveViewHolder(holder)
                }
            }
            else -> {
                val dialog = first as Dialog
                val fragment = second as ScheduleFragment
                val companion = ScheduleFragment.Companion
                dialog.cancel()
                // Clears the fragment's reference only if it still holds this dialog, so a
                // different dialog stored there is kept.
                if (dialog == fragment.dialog) {
                    fragment.dialog = null
                }
            }
        }
    }
}
