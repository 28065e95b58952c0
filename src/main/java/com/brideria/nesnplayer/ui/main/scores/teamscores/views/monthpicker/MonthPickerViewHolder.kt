/*
 * Shows one month label and reports taps on it. A tap sends the row's adapter position to the
 * listener. bind styles the label faded red with the selected appearance when the row's position
 * equals selectedPosition, and charcoal otherwise.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R

class MonthPickerViewHolder(
    val view: View,
    val listener: MonthSelectedListener?
) : RecyclerView.ViewHolder(view) {

    val monthTextView: TextView = itemView.findViewById(R.id.picker_month_textView)

    init {
        itemView.setOnClickListener {
            // The current adapter position is sent, not the month text, so the listener maps it
            // back to a month.
            listener?.onMonthSelected(adapterPosition)
        }
    }

    fun bind(month: String, selectedPosition: Int) {
        // Selection is matched by position. With selectedPosition 2, only the third row is
        // highlighted.
        if(adapterPosition == selectedPosition) {
            monthTextView.setTextColor(ContextCompat.getColor(view.context, R.color.faded_red))
            // setTextAppearance with a single style argument needs API level 23 or higher.
            monthTextView.setTextAppearance(R.style.MonthSelectedTextAppearance)
        } else {
            monthTextView.setTextColor(ContextCompat.getColor(view.context, R.color.charcoal))
            monthTextView.setTextAppearance(R.style.MonthTextAppearance)
        }

        monthTextView.text = month
    }
}
