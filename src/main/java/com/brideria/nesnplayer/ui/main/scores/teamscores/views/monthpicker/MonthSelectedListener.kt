package com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker

/**
 * Callback through which a month row reports the adapter position that was tapped.
 */
interface MonthSelectedListener {
    fun onMonthSelected(position: Int)
}
