/*
 * Shows a dialog holding a number picker of month names and reports the chosen month to the
 * listener when OK is pressed. The initial month is read from the arguments. The picker is kept so
 * its current value can be read after the dialog is built.
 */
package monthselection

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols

/**
 * A month picker dialog (TermsClickListener's kind 1 target): the listener is told the month
 * picked, 1 for January to 12 for December.
 */
class MonthSelectionFragment : DialogFragment() {

    interface Listener {
        fun onMonthSelected(month: Int)
    }

    var listener: Listener? = null

    private var picker: NumberPicker? = null

    /**
     * Reads the picker once the dialog exists, otherwise the initial month from the arguments,
     * otherwise 1. For example, arguments holding 5 with no dialog built give 5.
     */
    fun getSelectedMonth(): Int = picker?.value ?: arguments?.getInt(ARG_MONTH, 1) ?: 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val numberPicker = NumberPicker(requireContext()).apply {
            minValue = 1
            maxValue = 12
            // Only the first twelve names are taken because the month symbols array can hold a
            // thirteenth entry. This keeps the names lined up with values 1 to 12.
            displayedValues = DateFormatSymbols.getInstance().months.copyOfRange(0, 12)
            value = arguments?.getInt(ARG_MONTH, 1) ?: 1
        }
        picker = numberPicker
        return AlertDialog.Builder(requireContext())
            .setView(numberPicker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onMonthSelected(getSelectedMonth()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val FLAG = 0
        private const val ARG_MONTH = "month"
    }
}
