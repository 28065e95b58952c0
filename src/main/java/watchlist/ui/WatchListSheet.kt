/*
 * Builds a bottom-sheet body from a view-binding inflater. createView inflates the layout and
 * keeps the argument bundle; setup then finds the like, dislike and watch-list views, sets their
 * selection from that bundle and attaches three click listeners, which receive this sheet so that
 * they can reach those views. createView must run before setup, since setup reads arguments.
 */
package watchlist.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.R

/**
 * A video's more-actions sheet (LandingBottomSheet's VOD_MORE_ACTIONS layout): like, dislike and
 * watch-list rows, selected from the sheet's arguments (isInLikeList, isInDislikeList,
 * isInWatchList) and toggled by LikeClickListener, DislikeClickListener and
 * WatchListClickListener, which report to the sheet's listener.
 */
class WatchListSheet<T : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : NotificationSheetContract {

    /**
     * How a row's label follows its selection.
     */
    interface TextBinder {
        fun bindText(textView: AppCompatTextView, seleted: Boolean, context: Context)
        fun resetText(textView: AppCompatTextView, context: Context)
        fun clearText(textView: AppCompatTextView, context: Context)
    }

    /**
     * Each sheet creates its own binder, and setup binds only the watch-list label through it.
     */
    val textBinder: TextBinder = WatchListTextBinder()
    /**
     * These are set in createView and setup; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: Bundle
    lateinit var likeIcon: AppCompatImageView
    lateinit var likeTextView: AppCompatTextView
    lateinit var dislikeIcon: AppCompatImageView
    lateinit var dislikeTextView: AppCompatTextView
    lateinit var watchListEditionIcon: AppCompatImageView
    lateinit var watchListEditionText: AppCompatTextView

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no saved state the bundle is empty, so every getBoolean below returns false and all
        // three rows start unselected.
        arguments = savedInstanceState ?: Bundle()
        // Passing false leaves attaching the root to the caller.
        return inflate(inflater, container, false).root
    }

    override fun setup(view: View, listener: LandingSheetListener?) {
        val context = view.context
        likeIcon = view.findViewById(R.id.like_icon)
        likeTextView = view.findViewById(R.id.like_text)
        dislikeIcon = view.findViewById(R.id.dislike_icon)
        dislikeTextView = view.findViewById(R.id.dislike_text)
        watchListEditionIcon = view.findViewById(R.id.watch_list_edition_icon)
        watchListEditionText = view.findViewById(R.id.watch_list_edition_text)

        likeIcon.isSelected = arguments.getBoolean("isInLikeList")
        dislikeIcon.isSelected = arguments.getBoolean("isInDislikeList")
        watchListEditionIcon.isSelected = arguments.getBoolean("isInWatchList")
        // The watch-list label follows its icon's selection; the like and dislike labels stay as
        // the layout defines them.
        textBinder.bindText(watchListEditionText, watchListEditionIcon.isSelected, context)

        view.findViewById<View>(R.id.like_action).setOnClickListener(LikeClickListener(this, context, listener))
        view.findViewById<View>(R.id.dislike_action).setOnClickListener(DislikeClickListener(this, context, listener))
        view.findViewById<View>(R.id.watch_list_edition).setOnClickListener(WatchListClickListener(this, context, listener))
    }
}
