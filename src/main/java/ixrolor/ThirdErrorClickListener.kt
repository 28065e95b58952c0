package ixrolor

import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerViewHolder2
import c2.ColorHelper
import f0.a_2

class ThirdErrorClickListener(private val owner: DatePickerViewHolder2,
                               private val state: DatePickerItem) : View.OnClickListener {
    override fun onClick(view: View) = with(owner) {
        // Colors are reset first so only the third date stays red after the click.
        resetTextColors()
        dateThird.setTextColor(
            a_2.b_2.a(dateThird.context, R.color.red)
        )
        ColorHelper.tint(dayThird, R.color.red)

        listener.onDateSelected(
            (state.data!!
                    as DatePickerItem.DatePickerData)
                .thirdDate
                .toString()
        )
    }
}
