/*
 * Binds one schedule entry to a list row. It loads the entry's image with Picasso or clears it,
 * and renders the description from HTML. It then checks whether the show is airing by comparing
 * the start date-time with an end derived from the length. Both branches set the same six
 * properties: row background, description colour, and the button's drawable, text colour, text and
 * style. A recycled row therefore takes its whole look from the current entry.
 */
package com.brideria.nesnplayer.ui.common.viewholders.schedule

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateFromLength
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getLocalDateTime
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.isScheduleCurrentTimeInBetween
import com.brideria.nesnplayer.utilities.resource.StringUtils
import com.squareup.picasso.Picasso

class ScheduleViewHolder(parent: ViewGroup) : BaseViewHolder<ScheduleViewHolderModel?>(R.layout.schedule_item, parent) {
    var scheduleImg: ImageView = itemView.findViewById(R.id.schedule_img)
    var scheduleDescription: TextView = itemView.findViewById(R.id.schedule_description)
    var scheduleBtn: Button = itemView.findViewById(R.id.schedule_time)

    override fun bind(model: ScheduleViewHolderModel?) {
        val url = model?.data?.url
        // The !! throws if the model is null. After this line the compiler treats model as
        // non-null for the rest of bind.
        model!!.data?.id
        // A blank or missing URL skips the Picasso load and clears the image, so a recycled view
        // does not keep the previous item's image.
        if (url != null && url.trim().isNotEmpty()) {
            Picasso.get().load(url.toString()).fit().into(scheduleImg)
        } else {
            Picasso.get().cancelRequest(scheduleImg)
            scheduleImg.setImageDrawable(null)
        }
        // A null description leaves the text null, which empties the view.
        scheduleDescription.text = model.data?.scheduleDesc?.let { StringUtils.returnTextFromHtml(it) }

        // Start of the show as "date time". A null date or time is written as the literal word
        // null inside the string.
        val dateTime: String = "${model.data?.date} ${model.data?.time}"
        // The length is passed on as text. A null length becomes the string "null".
        val durationMs: String = "${model.data?.length}"

        // True when isScheduleCurrentTimeInBetween accepts the window from dateTime to the value
        // getDateFromLength builds from dateTime and durationMs.
        val currentDate: Boolean = isScheduleCurrentTimeInBetween(dateTime, getDateFromLength(dateTime,durationMs))

        // Highlight the item while the scheduled show is airing
        if (currentDate) {
            itemView.background = itemView.context.getDrawable(R.color.dusk_blue)
            scheduleDescription.setTextColor(itemView.context.getColor(R.color.white_complete))

            scheduleBtn.background = itemView.context.getDrawable(R.drawable.watch_time_button_white)
            scheduleBtn.setTextColor(itemView.context.getColor(R.color.charcoal))
            // The on-now label replaces the start time while the show airs.
            scheduleBtn.text = itemView.context.getString(R.string.on_now_txt)
            scheduleBtn.setTypeface(scheduleBtn.typeface, Typeface.BOLD)
        }
        else {
            itemView.background = itemView.context.getDrawable(R.color.white_complete)
            scheduleDescription.setTextColor(itemView.context.getColor(R.color.charcoal))

            scheduleBtn.background = itemView.context.getDrawable(R.drawable.watch_time_button)
            scheduleBtn.setTextColor(itemView.context.getColor(R.color.white_complete))
            // The string is rebuilt from the same date and time as dateTime, then formatted by
            // getLocalDateTime for display.
            scheduleBtn.text = getLocalDateTime("${model.data?.date} ${model.data?.time}")
            scheduleBtn.setTypeface(scheduleBtn.typeface, Typeface.NORMAL)
        }
    }
}
