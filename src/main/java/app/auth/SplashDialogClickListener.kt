/*
 * Splash dialog button handler: notifies the fragment's adController, when present, and then
 * dismisses the dialog, whichever button was pressed.
 */
package app.auth

import android.content.DialogInterface

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment

class SplashDialogClickListener(val splashFragment: SplashFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        splashFragment.adController?.onDialogDismissed()
        dialogInterface.dismiss()
    }
}
