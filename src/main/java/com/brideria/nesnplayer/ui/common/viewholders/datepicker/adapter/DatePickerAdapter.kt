/*
 * Adds nothing of its own and takes all its behavior from BaseAdapter.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker.adapter

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class DatePickerAdapter : BaseAdapter() {

}
