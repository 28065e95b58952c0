/*
 * Builds one horizontal table row as a series of fixed-width text cells, one per map entry,
 * showing each entry's key for a header row or its value for a data row. Cell width and margins
 * are worked out once, at construction, from the system display density. Each populateStats call
 * rebuilds the row from scratch and reads viewColor at that moment, so set the color before
 * populating.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R

class StandingsTableRowView : LinearLayout {

    /**
     * Only read during populateStats, so changing it afterwards does not recolor cells that
     * already exist.
     */
    var viewColor: Int
    private val columnWidth: Int
    private val cellMargin: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        viewColor = ContextCompat.getColor(context, R.color.charcoal)
        // Each cell is 40 dp wide. For example, at 480 dpi that is 480 / 160 * 40 = 120 px.
        columnWidth = Math.round(convertDpToPixels(40f))
        cellMargin = Math.round(convertDpToPixels(2f))
    }

    fun populateStats(stats: Map<String, String>, isHeader: Boolean, shouldBoldStats: Boolean) {
        // Clears the old cells so repeated calls replace the row rather than append to it. An
        // empty map leaves the row blank.
        removeAllViews()
        if (stats.isNotEmpty()) {
            // Columns follow the map's iteration order, so header and data rows line up only if
            // their maps list keys in the same order.
            for (statEntry in stats) {
                val stat = if (isHeader) statEntry.key else statEntry.value
                val textView = TextView(context)
                textView.text = stat
                textView.setTextColor(viewColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                textView.isAllCaps = false
                textView.setLines(2)
                textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL

                val layoutParams = LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(cellMargin, 0, cellMargin, 0)
                textView.layoutParams = layoutParams

                if(shouldBoldStats) {
                    // Passes the current typeface so the font family is kept and only the style
                    // changes.
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                } else {
                    textView.setTypeface(textView.typeface, Typeface.NORMAL)
                }
                addView(textView)
            }
        }
    }

    private fun convertDpToPixels(dp: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        // densityDpi / 160 is the dp-to-pixel scale. For example, 2 dp at 320 dpi gives 4 px.
        return metrics.densityDpi / 160f * dp
    }
}
