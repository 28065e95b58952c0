/*
 * Runs one of several deferred actions, chosen by mode, against a payload whose type must match
 * that mode. Mode 0 performs a pending action. Mode 1 calls h(null) on a DRM session. Mode 2
 * reports a download helper as prepared to its callback. Mode 3 calls FullscreenLightbox.f. Mode 4
 * opens the forgot-password link from remote config. Every other value shows the payload's alert
 * dialog.
 */
package app.ui.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.offline.DownloadHelper
import app.auth.ui.AccountLoginFragment
import app.auth.ui.IntentProvider
import app.ui.dialog2.ChromeInstallClickListener
import com.elrifen.plugin.FullscreenLightbox
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder

class ActionRunnable(@JvmField val payload: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        if (mode == 0) {
            val pendingAction = payload as PendingAction
            PendingAction.perform(pendingAction)
        } else if (mode == 1) {
            val openSession = payload as DefaultDrmSession
            openSession.h(null)
        } else if (mode == 2) {
            val downloadHelper = payload as DownloadHelper
            val downloadHelperCallback = downloadHelper.h
            downloadHelperCallback.onPrepared(downloadHelper)
        } else if (mode == 3) {
            val fullscreenLightbox = payload as FullscreenLightbox
            FullscreenLightbox.f(fullscreenLightbox)
        } else if (mode != 4) {
            val builder = payload as AlertDialog.Builder
            val create = builder.create()
            create.show()
        } else {
            val accountLoginFragment = payload as AccountLoginFragment

            // A missing config or link gives an empty string, which is still parsed into a Uri.
            val url = RemoteConfigHolder.remoteApi?.supportsLink?.forgotpwdUrl ?: ""
            val parse = Uri.parse(url)

            val intent = Intent(Intent.ACTION_VIEW, parse)
            val activity = accountLoginFragment.activity
            val packageManager: PackageManager? = activity?.packageManager
            // Requires the fragment to be attached to an activity; otherwise the !! throws
            // NullPointerException. The link opens only when some installed activity can handle
            // it.
            if (intent.resolveActivity(packageManager!!) != null) {
                accountLoginFragment.startActivity(intent)
            } else {
                // With no handler for the link, the user is instead offered the Chrome page on the
                // Play Store.
                val parse2 =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")
                val intent2 = Intent(Intent.ACTION_VIEW, parse2)
                val activity2 = accountLoginFragment.activity
                // A detached fragment gets no dialog at all.
                if (activity2 != null) {
                    val intentProvider = IntentProvider(intent2)
                    val builder2 = AlertDialog.Builder(activity2, R.style.MyDialogTheme)
                            .setTitle("An Error Occurred")
                    builder2.a.f = "Please install or enable a browser to access the link"
                    builder2.a.k = false
                    builder2.a(activity2.resources.getString(R.string.install_chrome_txt), ChromeInstallClickListener(intentProvider, activity2))
                    val create2 = builder2.create()
                    create2.show()
                    val window = create2.window
                    if (window != null) {
                        // The layout is set after show(), once the dialog's window exists, so the
                        // dialog wraps its content.
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                    val controller = create2.m
                    controller.o.setTextColor(Color.parseColor("#4692CE"))
                }
            }
        }
    }
}
