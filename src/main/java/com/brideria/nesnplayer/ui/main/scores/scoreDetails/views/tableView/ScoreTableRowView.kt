/*
 * Builds one horizontal row of fixed-width, right-aligned text cells, one TextView per map entry
 * in the map's iteration order. The text color is read only when cells are created, so
 * setViewColor must be called before populate to take effect. Each populate call clears the
 * previous cells first.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.R

class ScoreTableRowView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    private var textColorInt = ContextCompat.getColor(context, R.color.charcoal)
    /**
     * 40dp converted to pixels by hand: densityDpi / 160 is the scale factor, so at 480 dpi a
     * column is 40 * 3 = 120 px. The system display metrics are used here, not this view's
     * context.
     */
    private val columnWidth = Math.round(40 * (Resources.getSystem().displayMetrics.densityDpi / 160f))
    /**
     * 2dp on each side, for example 6 px at 480 dpi, giving 4dp between neighbouring cells.
     */
    private val cellMargin = Math.round(2 * (Resources.getSystem().displayMetrics.densityDpi / 160f))

    fun setViewColor(@ColorInt textColorInt: Int) {
        this.textColorInt = textColorInt
    }

    fun populate(items: LinkedTreeMap<String, Any>?, asObjects: Boolean, boldText: Boolean) {
        removeAllViews()
        // A null or empty map leaves the row with no cells, because the old ones were already
        // removed.
        if (items == null || items.isEmpty()) return
        for (entry in items.entries) {
            // true shows the keys, false shows the values
            val title = if (asObjects) {
                entry.key
            } else {
                val value = entry.value
                // Whole-number doubles print without a decimal part, so 12.0 shows as 12 while
                // 12.5 stays 12.5. Other value types use toString.
                if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            }
            addView(TextView(context).apply {
                text = title
                setTextColor(this@ScoreTableRowView.textColorInt)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                isAllCaps = false
                // A fixed two-line height gives every cell the same height, whatever the length of
                // its text.
                setLines(2)
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                val rowParams = LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(cellMargin, 0, cellMargin, 0)
                }
                layoutParams = rowParams
                if (boldText) {
                    setTypeface(typeface, Typeface.BOLD)
                } else {
                    setTypeface(typeface, Typeface.NORMAL)
                }
            })
        }
    }
}
