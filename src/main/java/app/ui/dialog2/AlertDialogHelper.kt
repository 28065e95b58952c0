/*
 * Collects Android helpers for checking the network transport, opening a web screen, linkifying
 * text and showing alert dialogs. The suspending pair turns a non-cancelable dialog into the
 * pressed button's value. The callback-based dialogs hand their OK button to
 * VideoNotFoundDismissListener or ErrorDismissListener. showErrorDialog feeds wide messages
 * through linkifyText, and showErrorDialogDefault is its narrow form.
 */
package app.ui.dialog2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.web.WebActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport,
 * checked in that order.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

    // With no active network the capabilities are null, so this block is skipped and false is
    // returned; any other transport also falls through to false.
    capabilities?.let {
        when {
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            }

            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }

            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
    }
    return false
}

fun FragmentActivity.openInWebActivity(url: String){
    val intent = Intent(this.applicationContext, WebActivity::class.java)
    intent.putExtra("url", url)
    this.startActivity(intent)
    // Called after startActivity so the slide transition applies to this launch.
    this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
}

/**
 * Every URL in content becomes a "Contact us" link pointing at the first URL found, so two
 * different URLs both end up linking to the first one.
 */
fun linkifyText(tv: TextView, content: String){
    // The closing \b trims trailing punctuation from a match, because \S+ backtracks until it ends
    // on a word character.
    val urlPattern = "\\b(?:https?://|www\\.)\\S+\\b"
    val regex = urlPattern.toRegex()
    val matchResult: MatchResult? = regex.find(content)
    // With no match the replace below has nothing to change, so the text is shown unchanged but
    // still parsed as HTML.
    val url = matchResult?.value ?: ""

    val newContent = content.replace(Regex(urlPattern), """
        <a href="${url}">Contact us</a>
    """.trimIndent())

    val linkStyledText = Html.fromHtml(newContent, Html.FROM_HTML_MODE_COMPACT)
    tv.text = linkStyledText
    tv.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Suspends until a button is pressed, then resumes with that button's which value,
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
suspend fun showSuspendingAlert(context: Context, title: String, message: String, positiveText: String, negativeText: String): Int =
    suspendCancellableCoroutine { continuation ->
        val builder = AlertDialog.Builder(context, R.style.GeneralDialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)

        // Back presses and outside taps cannot close the dialog, so only a button or coroutine
        // cancellation ends the suspension.
        builder.setCancelable(false)

        // An empty negativeText leaves the dialog with a single positive button.
        if (negativeText.isNotEmpty()){
            builder.setNegativeButton(negativeText
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                continuation.resume(which)
            }
        }

        builder.setPositiveButton(positiveText) { dialog, which: Int ->
            dialog.dismiss()
            continuation.resume(which)
        }

        val dialog = builder.create()
        // Cancelling the calling coroutine closes the dialog, so it does not outlive the caller.
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }

/**
 * Defaults the button labels to the app's OK and Cancel strings; passing an empty negativeText
 * drops the cancel button.
 */
suspend fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String = context.getString(R.string.general_ok_txt),
    negativeText: String = context.getString(R.string.general_cancel_txt)
): Int = showSuspendingAlert(context, title, message, positiveText, negativeText)

fun Context.showVideoNotFoundDialog(title: String?, message: String?,  action: (() -> Unit)?){
    val builder = AlertDialog.Builder(this, R.style.VideoNotFoundTheme)

    builder.setTitle(title)

    builder.setMessage(message)

    builder.setCancelable(false)

    // The optional action is handed to VideoNotFoundDismissListener, which handles the OK button
    // click.
    val dismissListener = VideoNotFoundDismissListener(action)

    builder.setNegativeButton(resources.getString(R.string.general_okay_txt), dismissListener)

    val dialog: AlertDialog = builder.create()

    // show() must run first: the window layout and getButton only take effect once the dialog is
    // shown.
    dialog.show()

    val window = dialog.window
    window?.setLayout(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )

    // Despite the variable name, this is the negative button, the only button this dialog has.
    val positiveButton: TextView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
    positiveButton.setTextColor(Color.parseColor("#1743D6"))
}

/**
 * isWide switches to AlertDialogTheme with white custom title and message views; otherwise theme 0
 * makes the builder use the context's default alert theme.
 */
fun Activity.showErrorDialog(
    title: String?,
    message: String?,
    isWide: Boolean,
    action: (() -> Unit)?
) {
    var theme: Int = 0
    var customTitle: TextView? = null
    if (isWide) theme = R.style.AlertDialogTheme
    try {
        val builder = AlertDialog.Builder(this, theme)
        if (isWide && title != null) {
            customTitle = TextView(this)
            customTitle.text = title
            customTitle.textSize = 16f
            customTitle.setTextColor(Color.parseColor("#FFFFFF"))
            customTitle.setPadding(40, 20, 20, 20)
            builder.setCustomTitle(customTitle)
        } else {
            builder.setTitle(title)
        }
        // Wide messages go through linkifyText, so any URLs in them render as a tappable "Contact
        // us" link.
        if (isWide && message != null) {
            customTitle = TextView(this).apply {
                linkifyText(this, message)
                setTextColor(Color.parseColor("#FFFFFF"))
                setPadding(40, 0, 20, 0)
                movementMethod = LinkMovementMethod.getInstance()
            }
            builder.setView(customTitle)
        } else {
            builder.setMessage(message)
        }
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.general_ok_txt), ErrorDismissListener(action))
        // Only create and show are posted to the UI thread; the builder setup above runs on the
        // caller's thread.
        runOnUiThread { builder.create().show() }
    } catch (e: Resources.NotFoundException) {
        Log.e(packageName, "showErrorDialog: $e")
    }
}

/**
 * Narrow variant of showErrorDialog; action defaults to null.
 */
fun Activity.showErrorDialogDefault(
    title: String?,
    message: String?,
    action: (() -> Unit)? = null
) {
    showErrorDialog(title, message, false, action)
}
