/*
 * Shows a list of month names, one inflated holder per name. Every holder receives the same
 * selectedPosition so it can style its own row. Changing selectedPosition does not restyle rows by
 * itself; the adapter has to be notified for bind to run again.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R

class MonthPickerAdapter(
    private val months: List<String>,
    var selectedPosition: Int,
    val listener: MonthSelectedListener?
) : RecyclerView.Adapter<MonthPickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthPickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.month_picker_item,
            parent,
            false
        )
        return MonthPickerViewHolder(view, listener)
    }

    override fun getItemCount() = months.size

    override fun onBindViewHolder(holder: MonthPickerViewHolder, position: Int) {
        holder.bind(months[position], selectedPosition)
    }
}
