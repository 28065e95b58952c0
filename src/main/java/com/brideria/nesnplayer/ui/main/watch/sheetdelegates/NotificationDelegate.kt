/*
 * Shows a timed text indication in a sheet and then tells the listener it is done. onCreateView
 * must run before onBindView, because it stores the arguments and binding that onBindView reads.
 */
package com.brideria.nesnplayer.ui.main.watch.sheetdelegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.databinding.SheetNotificationBinding
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheetListener

class NotificationDelegate : SheetDelegate {

    private lateinit var arguments: Bundle
    private lateinit var binding: SheetNotificationBinding

    private val animationDelay = 3000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, args: Bundle?): View {
        // A null Bundle throws here instead of failing later in onBindView.
        this.arguments = args!!
        binding = SheetNotificationBinding.inflate(inflater)
        return binding.root
    }

    override fun onBindView(view: View, listener: WatchBottomSheetListener?) {
        val context = view.context
        binding.apply {
            // Fade the indication in, keep it visible for animationDelay, then fade it out and notify the listener
            actionIndication.animate().alpha(1f).withStartAction {
                actionIndication.postDelayed({
                    actionIndication.animate().alpha(0f).withEndAction {
                        // Runs only after the fade-out ends, and that fade-out starts 3000 ms
                        // after the fade-in begins; the listener always gets 0.
                        listener?.onNotification(0)
                    }.start()
                }, animationDelay)
            }.duration = 500L

            // Uses the added-to-watch-list string when the Bundle has no indicationString key.
            actionIndication.text = context.getString(
                arguments.getInt("indicationString", R.string.added_to_watch_list)
            )
        }
    }
}
