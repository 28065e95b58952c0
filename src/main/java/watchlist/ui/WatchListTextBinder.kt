/*
 * Text binder whose bindText shows the remove label when selected and the add label otherwise; its
 * reset and clear methods leave the view untouched, so like and dislike clicks keep their current
 * labels.
 */
package watchlist.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.brideria.nesnplayer.R

class WatchListTextBinder : WatchListSheet.TextBinder {
    override fun bindText(textView: AppCompatTextView, seleted: Boolean, context: Context) {
        textView.text = if (seleted) {
            context.getString(R.string.remove_from_watch_list)
        } else {
            context.getString(R.string.add_to_watch_list)
        }
    }

    override fun resetText(textView: AppCompatTextView, context: Context) {
        // Text stays unchanged.
    }

    override fun clearText(textView: AppCompatTextView, context: Context) {
        // Text stays unchanged.
    }
}
