/*
 * Base dialog fragment for screens that implement BaseContract.View. Dagger injects its fields in
 * onCreate; it shows errors in a single non-cancelable AlertDialog and hands progress dialogs to
 * the injected DialogProvider. Its context is a NESNContext that wraps the framework context
 * together with a StringProvider taken from the application context. That NESNContext is created
 * on the first getContext call and is the context passed to the progress dialog.
 */
package com.brideria.nesnplayer.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.common.NESNContext
import com.brideria.nesnplayer.providers.DialogProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.utilities.resource.StringProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseAccountFragment: DialogFragment(), BaseContract.View, HasAndroidInjector {

    /**
     * Returned by androidInjector so that fragments nested in this one are injected from it;
     * because of the !! there, that call throws if made before onCreate has injected this field.
     */
    @Inject @JvmField var childFragmentInjector: DispatchingAndroidInjector<Fragment>? = null
    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var dialogProvider: DialogProvider? = null

    /**
     * Created on the first getContext call and kept after that; nothing in this class clears it.
     */
    private var nesnContext: NESNContext? = null
    /**
     * Holds the last error dialog built, so showErrorDialog can tell whether one is still on
     * screen.
     */
    private var errorDialog: AlertDialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector!! as AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so child fragments restored there find
        // childFragmentInjector set when they inject themselves through this fragment.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * The numeric error code becomes the dialog title, so an Error with code 401 shows "401" above
     * its message.
     */
    override fun showError(error: Error) {
        Log.v("ERROR", error.message)
        showErrorDialog(error.errorCode.toString(), error.message)
    }

    protected fun showErrorDialog(errorTitle: String, errorMessage: String) {

        // While an earlier error dialog is showing, a new error is dropped instead of stacking a
        // second dialog.
        errorDialog?.let {
            if (it.isShowing)
                return
        }

        // The dialog is themed by the host activity; requireActivity throws IllegalStateException
        // if the fragment is not attached.
        errorDialog = with(requireActivity()){

            val builder = AlertDialog.Builder(this)

            builder.setTitle(errorTitle)
            builder.setMessage(errorMessage)
            // Back presses and outside touches do not close it, so only the OK button dismisses
            // it.
            builder.setCancelable(false)

            builder.setNegativeButton(
                requireContext().resources.getString(R.string.general_ok_txt)) { dialog, _ ->
                dialog.dismiss()
            }

            builder.create()
        }

        errorDialog!!.show()
    }

    protected fun onErrorConfirmed(dialog: DialogInterface) {}

    /**
     * On the first call, the attached context is wrapped with the StringProvider registered under
     * "NESN_STRING_PROVIDER_SERVICE" on the application context. Calling it before attach throws
     * because of the !!.
     */
    override fun getContext(): Context? {

        if(nesnContext == null){
            val context = super.getContext()!!
            val stringProvider = context.applicationContext.getSystemService("NESN_STRING_PROVIDER_SERVICE") as StringProvider
            nesnContext = NESNContext(context, stringProvider)
        }

        return nesnContext
    }

    /**
     * The provider receives the NESNContext returned by getContext, not the raw framework context.
     */
    override fun showProgressDialog() = dialogProvider!!.showProgressDialog(context)
    override fun dismissProgressDialog() = dialogProvider!!.dismissProgressDialog()
}
