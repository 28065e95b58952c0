/*
 * A bottom sheet dialog whose content and behaviour come from one of two delegates, picked by the
 * layout enum. The delegate builds the view from the fragment arguments. It then binds that view
 * with the sheet itself as listener, so actions in the sheet reach the overrides here, which pass
 * them on to the outer listener. The layout survives recreation through the saved-state Bundle,
 * and the delegate is chosen lazily from whatever layout holds at first use.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.watch.sheetdelegates.NotificationDelegate
import com.brideria.nesnplayer.ui.main.watch.sheetdelegates.SheetDelegate
import com.brideria.nesnplayer.ui.main.watch.sheetdelegates.VODMoreActionsDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

/**
 * With no arguments the sheet shows the notification layout and has no listener. Implementing
 * WatchBottomSheetListener lets the sheet hand itself to its delegate.
 */
class WatchBottomSheet(private var layout: LayoutIdMap = LayoutIdMap.NOTIFICATION, private val listener: WatchBottomSheetListener? = null) :
    BottomSheetDialogFragment(), WatchBottomSheetListener {

    /**
     * Resolved once; changing layout after the first access does not switch the delegate. The when
     * covers every enum value, so a new value needs a new branch here.
     */
    private val delegate: SheetDelegate by lazy {
        when (layout) {
            LayoutIdMap.VOD_MORE_ACTIONS -> VODMoreActionsDelegate()
            LayoutIdMap.NOTIFICATION -> NotificationDelegate()
        }
    }

    /**
     * A sheet that the fragment manager recreates (after a rotation) gets its layout back from the
     * saved state; its listener is not kept, so its actions then do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getSerializable("layout")?.let { layout = it as LayoutIdMap }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreate, and the value is stored as
        // Serializable, which every enum is.
        outState.putSerializable("layout", layout)
    }

    /**
     * The VOD more-actions sheet keeps the default dialog theme, while the notification sheet uses
     * R.style.SheetDialog.
     */
    override fun getTheme() =  if (delegate is VODMoreActionsDelegate) super.getTheme()  else R.style.SheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = delegate.onCreateView(inflater, container, arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet is first opened fully expanded when its dialog is a BottomSheetDialog. Binding
        // then passes this sheet as the listener.
        delegate.onBindView(view, this)
    }

    override fun onListEditionClick(isAdd: Boolean, videoInfo: BrightcoveVideoInfo) {
        // List edits run on a new IO coroutine, so the listener is called off the main thread and
        // this method returns at once.
        CoroutineScope(IO).launch {
            listener?.onListEditionClick(
                isAdd,
                videoInfo
            )
        }
    }

    override fun onListEditionClick(isAdd: Boolean, videoInfo: String) {
        CoroutineScope(IO).launch {
            listener?.onListEditionClick(
                isAdd,
                videoInfo
            )
        }
    }

    /**
     * Like and dislike edits, unlike list edits, reach the listener on the caller's thread.
     */
    override fun onLikeEdition(isLike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        listener?.onLikeEdition(isLike, videoInfo, experienceId)
    }

    override fun onLikeEdition(isLike: Boolean, videoInfo: String, experienceId: String) {
        listener?.onLikeEdition(isLike, videoInfo, experienceId)
    }

    override fun onDislikeEdition(isDislike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        listener?.onDislikeEdition(isDislike, videoInfo, experienceId)
    }

    override fun onDislikeEdition(isDislike: Boolean, videoInfo: String, experienceId: String) {
        listener?.onDislikeEdition(isDislike, videoInfo, experienceId)
    }

    override fun onNotification(stringId: Int) {
        listener?.onNotification(stringId)
        // After forwarding, the sheet closes itself; a null dialog is skipped.
        dialog?.dismiss()
    }

    enum class LayoutIdMap {
        VOD_MORE_ACTIONS,
        NOTIFICATION
    }

    companion object {
        const val TAG = "WatchBottomSheet"
    }
}
