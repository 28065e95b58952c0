/*
 * Drives a bottom sheet with watch-list, like and dislike toggles for a video on demand.
 * onCreateView must run first, because it stores the argument Bundle and inflates the binding, and
 * onBindView reads both of those lateinit fields. onBindView makes each toggle flip its icon's
 * selected state and report the new state to the WatchBottomSheetListener, once per identifier
 * found in the arguments. It then sets the starting selection from boolean flags in the same
 * Bundle. Like and dislike are kept mutually exclusive, and the one that gets cleared is reported
 * as well.
 */
package com.brideria.nesnplayer.ui.main.watch.sheetdelegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.databinding.SheetVodMoreActionsBinding
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheetListener

class VODMoreActionsDelegate : SheetDelegate {

    /**
     * Every click handler reads this Bundle when it runs, so the keys are looked up again on each
     * tap.
     */
    private lateinit var arguments: Bundle
    private lateinit var layoutBinding: SheetVodMoreActionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        args: Bundle?
    ): View {
        // A null Bundle throws here, so this sheet must always be created with arguments.
        arguments = args!!
        // No parent is passed and nothing is attached, so the caller is responsible for placing
        // the returned root.
        layoutBinding = SheetVodMoreActionsBinding.inflate(inflater, null, false)
        return layoutBinding.root
    }

    override fun onBindView(view: View, listener: WatchBottomSheetListener?) {
        layoutBinding.apply {
            val context = view.context
            watchListEdition.setOnClickListener {
                // The icon's selected flag is the only record of watch-list state; the label, the
                // reported value and the message below all come from it.
                watchListEditionIcon.isSelected = !watchListEditionIcon.isSelected

                watchListEditionText.text = if (watchListEditionIcon.isSelected)
                    context.getString(R.string.remove_from_watch_list)
                else
                    context.getString(R.string.add_to_watch_list)

                // If both "vodNext" and "vodIds" are present, the listener is called twice, once
                // for each identifier form. If neither is present, only the notification is sent.
                arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.let {
                    listener?.onListEditionClick(
                        watchListEditionIcon.isSelected,
                        it
                    )
                }

                arguments.getString("vodIds")?.let {
                    listener?.onListEditionClick(watchListEditionIcon.isSelected, it)
                }

                val msgId = if (watchListEditionIcon.isSelected)
                    R.string.added_to_watch_list
                else
                    R.string.removed_from_watch_list

                listener?.onNotification(msgId)
            }

            likeAction.setOnClickListener {
                likeIcon.isSelected = !likeIcon.isSelected

                // Unlike the watch-list toggle, like and dislike reports need "experienceId".
                // Without it the icon still flips and the message still shows, but nothing is
                // reported.
                arguments.getString("experienceId")?.let { experienceId ->
                    arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.let {
                        listener?.onLikeEdition(likeIcon.isSelected, it, experienceId)
                    }

                    arguments.getString("vodIds")?.let {
                        listener?.onLikeEdition(likeIcon.isSelected, it, experienceId)
                    }
                }

                // The message is chosen before dislike is cleared, so it describes only the like
                // toggle.
                val msgId = if (likeIcon.isSelected) R.string.see_more_like
                else R.string.deselected_like

                // For example, with dislike selected, a tap on like makes like true, sets dislike
                // to false and reports dislike as false, then shows the "see more like" message.
                if (likeIcon.isSelected && dislikeIcon.isSelected) {
                    dislikeIcon.isSelected = false
                    arguments.getString("experienceId")?.let { experienceId ->
                        arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.let {
                            listener?.onDislikeEdition(dislikeIcon.isSelected, it, experienceId)
                        }

                        arguments.getString("vodIds")?.let {
                            listener?.onDislikeEdition(dislikeIcon.isSelected, it, experienceId)
                        }
                    }
                }

                listener?.onNotification(msgId)
            }

            dislikeAction.setOnClickListener {
                dislikeIcon.isSelected = !dislikeIcon.isSelected

                arguments.getString("experienceId")?.let { experienceId ->
                    arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.let {
                        listener?.onDislikeEdition(dislikeIcon.isSelected, it, experienceId)
                    }

                    arguments.getString("vodIds")?.let {
                        listener?.onDislikeEdition(dislikeIcon.isSelected, it, experienceId)
                    }
                }

                val msgId = if (dislikeIcon.isSelected) R.string.hide_dislike
                else R.string.deselected_dislike

                // This mirrors the like handler: selecting dislike clears a selected like and
                // reports like as false.
                if (dislikeIcon.isSelected && likeIcon.isSelected) {
                    likeIcon.isSelected = false
                    arguments.getString("experienceId")?.let { experienceId ->
                        arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.let {
                            listener?.onLikeEdition(likeIcon.isSelected, it, experienceId)
                        }

                        arguments.getString("vodIds")?.let {
                            listener?.onLikeEdition(likeIcon.isSelected, it, experienceId)
                        }
                    }
                }

                listener?.onNotification(msgId)
            }
        }

        layoutBinding.apply {
            // This runs after the listeners are attached. Setting isSelected directly fires no
            // click, so the starting state is never reported back to the listener.
            if (arguments.getBoolean("isInWatchList", false)) {
                watchListEditionIcon.isSelected = true
                watchListEditionText.text = view.context.getString(R.string.remove_from_watch_list)
            }

            // If both flags are true, like is selected and dislike stays unselected, which keeps
            // the two exclusive from the start.
            if (arguments.getBoolean("isInLikeList", false)) {
                likeIcon.isSelected = true
            } else if (arguments.getBoolean("isInDislikeList", false)) {
                dislikeIcon.isSelected = true
            }
        }
    }
}
