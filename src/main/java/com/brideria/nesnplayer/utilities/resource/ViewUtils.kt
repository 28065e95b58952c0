/*
 * Provides shared UI helpers as extension functions on Activity, DialogFragment, Context and View,
 * plus a connectivity check. The dialog helpers share one pattern: each builds a non-cancelable
 * AlertDialog with a title, a message and a single negative button that dismisses the dialog and
 * then runs an optional callback. Three of them restyle the dialog after show(), sizing its window
 * to wrap content and recoloring that button. isOnline reports connectivity by reading the
 * capabilities of the system's active network.
 */
package com.brideria.nesnplayer.utilities.resource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.web.WebActivity

object ViewUtils {

    fun Activity.openUrl(
        url: String
    ) {
        // The target URL reaches the web screen only through the "url" extra.
        val intent = Intent(applicationContext, WebActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(intent)
        // This must come right after startActivity so the slide animations apply to the transition
        // it just started.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun DialogFragment.setWidthPercent(
        percentage: Int
    ) {
        // The float conversion keeps the fraction: 90 becomes 0.9, whereas Int division would give
        // 0. On a 1080-pixel-wide screen the dialog would be 972 pixels wide.
        val percent = percentage.toFloat() / 100
        // System metrics describe the whole display, not this window, so the percentage is of the
        // full screen width.
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        // The dialog or its window is null until the fragment has created the dialog, and then
        // nothing happens, so callers need to call this once the dialog exists.
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun DialogFragment.setFullScreen() {
        // Only the width fills the parent. The height still wraps content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun Context.showErrorDialog(
        errorTitle: String?,
        errorMessage: String?,
        callBack: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        // Back presses and outside touches do not close the dialog, so the button is the only way
        // out and the callback runs whenever it is dismissed that way.
        builder.setCancelable(false)
        builder.setNegativeButton(resources.getString(R.string.general_ok_txt)) { dialog, _ ->
            dialog.dismiss()
            callBack?.invoke()
        }
        val alert = builder.create()
        alert.show()

    }

    fun Context.videoNotFoundDialog(
        errorTitle: String?,
        errorMessage: String?,
        callBack: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setNegativeButton(resources.getString(R.string.general_ok_txt)) { dialog, _ ->
            dialog.dismiss()
            callBack?.invoke()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // The window is resized after show(), once the dialog has been created.
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //change textColor
        val cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        // getButton returns the button only after show() has created it, so moving this above
        // show() would fail with a null button.
        cancelButton.setTextColor(Color.parseColor("#4692CE"))
    }

    fun Context.chromeInstallDialog(
        errorTitle: String?,
        errorMessage: String?,
        callBack: (() -> Intent)? = null
    ) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setNegativeButton(resources.getString(R.string.install_chrome_txt)) { dialog, _ ->
            dialog.dismiss()
            // The callback builds the Intent, and it is started from this Context after the dialog
            // closes. With no callback, the button only dismisses.
            callBack?.let { startActivity(it.invoke()) }
        }

        val alertDialog = builder.create()
        alertDialog.show()
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //change textColor
        val cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        cancelButton.setTextColor(Color.parseColor("#4692CE"))
    }


    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network may be null, and then no capabilities are found and the result is
        // false.
        val network: Network? = connectivityManager.activeNetwork
        val connection = connectivityManager.getNetworkCapabilities(network)
        // The order of the branches sets which transport is logged. A network with both cellular
        // and Wi-Fi logs cellular. Any other transport returns false.
        return when {
            connection == null -> {
                false
            }

            connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }

            connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }

            connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }

            else -> false
        }
    }

    fun Context.noInternetConnectionDialog(
        errorTitle: String?,
        errorMessage: String?,
        callBack: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setNegativeButton(resources.getString(R.string.general_ok_txt)) { dialog, _ ->
            dialog.dismiss()
            callBack?.invoke()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        val lp = WindowManager.LayoutParams()
        // The copied attributes are never applied. Only setLayout below changes the window.
        lp.copyFrom(alertDialog.window?.attributes)
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //change textColor
        val cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        cancelButton.setTextColor(Color.parseColor("#4692CE"))
    }

    fun View.showHideKeyboard(
        show: Boolean
    ) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding goes through this view's window token, whereas showing needs this view to be
            // the one receiving input.
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
