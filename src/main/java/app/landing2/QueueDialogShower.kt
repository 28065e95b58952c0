/*
 * Runs on demand to swap the fragment's loading dialog for a full-screen live alert. The alert
 * lets the user join the live program, restart it from programId, or close it. Joining and
 * restarting both queue the program through the fragment's presenter. The fragment's loadingDialog
 * field is shared with other code: it points to this dialog while it is shown and is cleared only
 * if it still holds this dialog.
 */
package app.landing2

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import app.binding.LiveAlertDialogBinding
import app.media.program.LiveProgramQueue
import com.brideria.nesnplayer.R

class QueueDialogShower(private val fragment: BaseShelfFragment<*, *>, private val programQueueImpl: LiveProgramQueue, private val showInQueue: Boolean, private val programId: Long) : Runnable {
    override fun run() {
        // Closes whatever dialog the field held before this one replaces it.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog!!.dismiss()
        }
        val binding = LiveAlertDialogBinding.inflate(fragment.layoutInflater)
        val dialog = Dialog(fragment.requireActivity(), android.R.style.Theme_NoTitleBar_Fullscreen)
        fragment.loadingDialog = dialog
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1)
        dialog.setContentView(binding.root)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        lp.width = -1
        lp.height = -1
        dialog.show()
        // The copied and resized attributes are applied after show.
        dialog.window?.attributes = lp
        dialog.window?.attributes?.windowAnimations = R.style.DialogThemeAnimation
        binding.liveMatchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.presenter?.addToQueue(programQueueImpl, showInQueue)
                dialog.dismiss()
            }
        })
        binding.restartButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Restart differs from join only by moving the queue position to programId before
                // queueing.
                programQueueImpl.position = programId
                fragment.presenter?.addToQueue(programQueueImpl, showInQueue)
                dialog.dismiss()
            }
        })
        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
                // The identity check keeps a newer dialog that was stored in the field meanwhile
                // from being cleared.
                if (dialog === fragment.loadingDialog) {
                    fragment.loadingDialog = null
                }
            }
        })
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface?) {
                // Runs on both the dismiss and cancel paths, so the field is cleared however the
                // dialog closes.
                if (dialog === fragment.loadingDialog) {
                    fragment.loadingDialog = null
                }
            }
        })
    }
}
