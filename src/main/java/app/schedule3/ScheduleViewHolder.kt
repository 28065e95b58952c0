/*
 * Binds a schedule entry to a row. It loads the thumbnail with Glide and renders the title from
 * HTML. It then styles the row one of two ways, depending on whether the current moment falls
 * between the entry's start and its start plus endTime. Live rows show an on-now label on a white
 * button, and other rows show the start time converted from UTC to the device's zone.
 */
package app.schedule3

import android.graphics.Typeface
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.utilities.resource.StringUtils
import com.brideria.nesnplayer.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import util.DateUtil

class ScheduleViewHolder(parent: RecyclerView) : BaseViewHolder<ItemWrapper<*>?>(parent, R.layout.schedule_item) {
    val thumbnail: ImageView = itemView.findViewById(R.id.schedule_img)
    val descriptionView: TextView = itemView.findViewById(R.id.schedule_description)
    val timeButton: Button = itemView.findViewById(R.id.schedule_time)

    override fun bind(item: ItemWrapper<*>?) {
        // The cast throws ClassCastException for any other wrapper type, so only ScheduleItem may
        // be bound here.
        item as ScheduleItem
        val data = item.data

        // Whitespace-only URLs are skipped, so no request is made for them.
        data?.imageUrl?.let { img ->
            if (img.trim().isNotEmpty()) {
                Glide.with(itemView.context)
                    .load(img.toString())
                    .fitCenter()
                    .into(thumbnail)
            }
        }

        descriptionView.text = data?.title?.let { StringUtils.returnTextFromHtml(it) }

        // The start is the date and the time joined by a space, the same MM/dd/yyyy HH:mm:ss text
        // parsed below. DateUtil adds endTime to it to get the end of the range.
        val now = "${data?.date} ${data?.time}"
        val end = DateUtil.addDurationToDate(now, data?.endTime.toString())
        val isLiveNow = DateUtil.isNowInRangeUs(now, end)
        // Both branches set every background, colour and typeface, because recycled rows keep
        // whatever the previous binding left.
        if (isLiveNow) {
            itemView.background = itemView.context.getDrawable(R.color.dusk_blue)
            descriptionView.setTextColor(itemView.context.getColor(R.color.white_complete))
            timeButton.background = itemView.context.getDrawable(R.drawable.watch_time_button_white)
            timeButton.setTextColor(itemView.context.getColor(R.color.charcoal))
            timeButton.text = itemView.context.getString(R.string.on_now_txt)
            timeButton.setTypeface(timeButton.typeface, Typeface.BOLD)
        } else {
            itemView.background = itemView.context.getDrawable(R.color.white_complete)
            descriptionView.setTextColor(itemView.context.getColor(R.color.charcoal))
            timeButton.background = itemView.context.getDrawable(R.drawable.watch_time_button)
            timeButton.setTextColor(itemView.context.getColor(R.color.white_complete))
            val fullDateTime = "${data?.date} ${data?.time}"
            // The start time is given in UTC; show it as local "h:mm a", or as-is if it cannot be parsed.
            val formatted = if (fullDateTime.isNotEmpty()) {
                val inFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                val outFormat = SimpleDateFormat("h:mm a", Locale.US)
                try {
                    // The output format has no zone set, so it uses the device default; a start of
                    // 23:30:00 UTC shows as 7:30 PM on a device at UTC−4.
                    inFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = inFormat.parse(fullDateTime)
                    if (date != null) outFormat.format(date) else fullDateTime
                } catch (_: ParseException) {
                    fullDateTime
                }
            } else {
                fullDateTime
            }
            timeButton.text = formatted
            timeButton.setTypeface(timeButton.typeface, Typeface.NORMAL)
        }
    }
}
