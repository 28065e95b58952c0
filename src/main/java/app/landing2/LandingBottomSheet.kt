/*
 * A bottom sheet dialog whose content and behaviour come from a strategy chosen by the Layout
 * value: WatchListSheet for VOD more actions, NotificationSheet for notifications. The fragment
 * passes itself to the strategy as the LandingSheetListener, so clicks inside the sheet come back
 * here and are forwarded to the listener given at construction. List edits reach that listener on
 * an IO coroutine, and a completed action is forwarded and then closes the dialog. The strategy is
 * built once and cached, so the layout has to be restored before anything first reads it.
 */
package app.landing2

import com.brideria.nesnplayer.databinding.SheetVodMoreActionsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import watchlist.ui.NotificationSheet
import watchlist.ui.NotificationSheetContract
import watchlist.ui.WatchListSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chosen once from the layout given at construction; a framework-recreated instance gets its layout
 * back from the saved state, but not its listener, so its actions then do nothing.
 */
class LandingBottomSheet(private var layout: Layout = Layout.NOTIFICATION, private val listener: LandingSheetListener? = null) : BottomSheetDialogFragment(), LandingSheetListener {
    /**
     * Built on first read and then fixed, so changing layout afterwards does not swap the view or
     * the theme.
     */
    private val layoutStrategy: NotificationSheetContract by lazy {
        when (layout) {
            Layout.VOD_MORE_ACTIONS -> WatchListSheet(VodMoreActionsInflater)
            Layout.NOTIFICATION -> NotificationSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no saved state on first creation, so the constructor's layout stays; after
        // recreation the saved enum replaces it.
        savedInstanceState?.getSerializable("layout")?.let { layout = it as Layout }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "layout" key that onCreate reads back.
        outState.putSerializable("layout", layout)
    }

    enum class Layout {
        VOD_MORE_ACTIONS, NOTIFICATION
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's arguments go to the strategy unchanged, and may be null.
        return layoutStrategy.createView(inflater, container, arguments)
    }

    /**
     * Opens the sheet fully expanded, then wires the strategy's views with this fragment as their
     * listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        layoutStrategy.setup(view, this)
    }

    override fun getTheme(): Int {
        // Checking the strategy's type forces the lazy choice if it has not been made yet.
        return if (layoutStrategy is WatchListSheet<*>) R.style.AppTheme_BottomSheetDialog else R.style.SheetDialog
    }

    override fun onShareClick(vodMessage: String?, appMessage: String?, isWaShare: Boolean) {
        listener?.onShareClick(vodMessage, appMessage, isWaShare)
    }

    override fun onVideoSelected(isLive: Boolean, videoInfo: BrightcoveVideoInfo?, source: String?) {
        listener?.onVideoSelected(isLive, videoInfo, source)
    }

    override fun onPlayClick(isWaShare: Boolean, videoInfo: BrightcoveVideoInfo?, source: String?) {
        listener?.onPlayClick(isWaShare, videoInfo, source)
    }

    override fun onFeedbackClick(message: String?, type: String?, isThumbsUp: Boolean) {
        listener?.onFeedbackClick(message, type, isThumbsUp)
    }

    override fun onListEditionClick(isAdd: Boolean, videoInfo: BrightcoveVideoInfo) {
        // The listener call is launched on a background coroutine instead of being invoked directly here.
        CoroutineScope(Dispatchers.IO).launch { listener?.onListEditionClick(isAdd, videoInfo) }
    }

    /**
     * Like the other overload, this runs the listener on an IO thread in a new scope that is not
     * tied to the fragment's lifecycle.
     */
    override fun onListEditionClick(videoInfo: String, vodMessage: Boolean) {
        CoroutineScope(Dispatchers.IO).launch { listener?.onListEditionClick(videoInfo, vodMessage) }
    }

    /**
     * The listener hears of the action before the dialog is dismissed; if there is no dialog, only
     * the forwarding happens.
     */
    override fun onActionCompleted(actionCode: Int) {
        listener?.onActionCompleted(actionCode)
        dialog?.dismiss()
    }

    /**
     * Wraps the generated binding's inflate as a three-argument function, so WatchListSheet can
     * inflate this layout.
     */
    private object VodMoreActionsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SheetVodMoreActionsBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SheetVodMoreActionsBinding.inflate(inflater, parent, attachToParent)
    }
}
