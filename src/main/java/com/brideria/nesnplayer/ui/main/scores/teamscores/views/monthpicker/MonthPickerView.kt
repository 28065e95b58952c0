/*
 * Horizontal month strip with left and right arrow buttons. setAdapter must run before any arrow
 * tap or month selection, because it creates the adapter the other methods use. A tap on a month
 * reaches onMonthSelected, which records the position, redraws the highlight and forwards the
 * position to listener. Arrow taps scroll two items past the visible edge, clamped to the ends,
 * and swap the arrow icons.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R


class MonthPickerView(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet, 0), View.OnClickListener, MonthSelectedListener {

    /**
     * Index into months of the highlighted month, kept equal to the adapter's own
     * selectedPosition.
     */
    var selectedPosition: Int = 0

    lateinit var recyclerViewMonthPicker: RecyclerView

    lateinit var monthPickerAdapter: MonthPickerAdapter
    lateinit var horizontalLayoutManager: LinearLayoutManager

    lateinit var leftArrowImg: ImageView
    lateinit var rightArrowImg: ImageView

    var listener: MonthSelectedListener? = null
    var months: List<String>? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.month_picker_container, this)

        recyclerViewMonthPicker = findViewById(R.id.month_picker_recycler)
        leftArrowImg = findViewById(R.id.left_arrow_imgView)
        rightArrowImg = findViewById(R.id.right_arrow_imgView)

        horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewMonthPicker.layoutManager = horizontalLayoutManager

        // Set click listener
        leftArrowImg.setOnClickListener(this)
        rightArrowImg.setOnClickListener(this)
    }

    /**
     * Shows the months with the one at selectedPosition picked; a tap on a month comes to
     * onMonthSelected here, which passes it on to listener.
     */
    fun setAdapter(months: List<String>, selectedPosition: Int, listener: MonthSelectedListener?) {
        this.months = months
        this.selectedPosition = selectedPosition
        this.listener = listener
        // A new adapter is built on each call with this view as its listener, so this view handles
        // a selection before the outer listener does.
        monthPickerAdapter = MonthPickerAdapter(months, selectedPosition, this)
        recyclerViewMonthPicker.adapter = monthPickerAdapter
        // Brings the chosen month into view when the strip is first shown.
        horizontalLayoutManager.scrollToPosition(selectedPosition)
    }

    // ****************************
    // MonthSelectedListener
    // ****************************

    override fun onMonthSelected(position: Int) {
        selectedPosition = position
        monthPickerAdapter.selectedPosition = position
        // A full refresh lets both the previously and the newly highlighted items redraw.
        monthPickerAdapter.notifyDataSetChanged()

        // Inform listener
        listener?.onMonthSelected(position)
    }

    override fun onClick(view: View?) {
        // Only the two arrow views register this as their click listener, so the id matches one of
        // the branches below.
        when (view!!.id) {
            R.id.left_arrow_imgView -> {
                // Does nothing once the first month is at least partly visible.
                if (horizontalLayoutManager.findFirstVisibleItemPosition() > 0) {
                    // Target is two before the first visible item, clamped at 0: first visible 5
                    // goes to 3, and first visible 1 goes to 0.
                    val position = horizontalLayoutManager.findFirstVisibleItemPosition() - 2
                    horizontalLayoutManager.scrollToPosition(if (position <= 0) 0 else position)

                    monthPickerAdapter.notifyItemChanged(horizontalLayoutManager.findFirstVisibleItemPosition())
                    // At position 1 the left arrow takes its unselected icon. Otherwise the right
                    // arrow gets its normal icon back, since the list can move right again.
                    if (horizontalLayoutManager.findFirstVisibleItemPosition() == 1) {
                        leftArrowImg.setImageResource(R.drawable.ic_arrow_unselected_left)
                    } else {
                        rightArrowImg.setImageResource(R.drawable.ic_arrow_right)
                    }
                }
            }
            R.id.right_arrow_imgView -> {
                // Does nothing once the last month is at least partly visible.
                if (horizontalLayoutManager.findLastVisibleItemPosition() < monthPickerAdapter.itemCount - 1) {
                    // Target is two past the last visible item, clamped to the last index: with 12
                    // months, last visible 8 goes to 10, and last visible 10 goes to 11.
                    val position = horizontalLayoutManager.findLastVisibleItemPosition() + 2
                    val lastIndex = monthPickerAdapter.itemCount - 1
                    horizontalLayoutManager.scrollToPosition(if (position >= lastIndex) lastIndex else position)
                    monthPickerAdapter.notifyItemChanged(horizontalLayoutManager.findLastVisibleItemPosition())
                    // One before the last index gives the right arrow its unselected icon.
                    // Otherwise the left arrow gets its normal icon back.
                    if (horizontalLayoutManager.findLastVisibleItemPosition() == monthPickerAdapter.itemCount - 2) {
                        rightArrowImg.setImageResource(R.drawable.ic_arrow_unselected_right)
                    } else {
                        leftArrowImg.setImageResource(R.drawable.ic_arrow_left)
                    }
                }
            }
        }
    }
}
