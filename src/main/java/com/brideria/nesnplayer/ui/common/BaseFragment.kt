/*
 * Base fragment for screens that implement BaseContract.View. Dagger injects it in onViewCreated,
 * after the view exists, and onDestroyView releases the injected providers. Errors appear in a
 * single non-cancelable AlertDialog, progress is delegated to DialogProvider, and getContext
 * returns a NESNContext wrapper. That wrapper is built lazily from the attached context and a
 * StringProvider taken from the application context.
 */
package com.brideria.nesnplayer.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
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

abstract class BaseFragment: Fragment(), BaseContract.View, HasAndroidInjector {

    @Inject @JvmField var childFragmentInjector: DispatchingAndroidInjector<Fragment>? = null
    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var dialogProvider: DialogProvider? = null

    private var nesnContext: NESNContext? = null
    private var errorDialog: AlertDialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector!! as AndroidInjector<Any>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs only after the view is created, so the injected fields are null before
        // then. showProgressDialog or androidInjector called earlier hit a !! on null.
        AndroidSupportInjection.inject(this)
    }

    /**
     * The steps run in order: dismiss any visible error dialog, let the provider clean up while it
     * is still referenced, then drop the references. The next onViewCreated injects fresh ones.
     */
    override fun onDestroyView() {

        errorDialog?.let {
            if (it.isShowing)it.dismiss()
        }

        stringProvider = null
        dialogProvider!!.onCleanUpRequested()
        dialogProvider = null

        super.onDestroyView()

    }

    override fun showError(error: Error) {

        Log.v("ERROR", error.message)
        showErrorDialog(error.errorCode.toString(), error.message)
    }


    protected fun showErrorDialog(errorTitle: String, errorMessage: String) {

        // A new error is ignored while the previous dialog is still visible, so at most one error
        // dialog shows at a time.
        errorDialog?.let {
            if (it.isShowing)
                return
        }

        // Built on the host activity; requireActivity throws IllegalStateException if the fragment
        // is detached.
        errorDialog = with(requireActivity()){

            val builder = AlertDialog.Builder(this)

            builder.setTitle(errorTitle)
            builder.setMessage(errorMessage)
            // Not cancelable, so only the OK button closes it.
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
     * Wraps the attached context once with the StringProvider registered as
     * "NESN_STRING_PROVIDER_SERVICE". The !! throws if this is called before attach.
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
     * Passes the wrapped NESNContext from getContext to the provider.
     */
    override fun showProgressDialog() = dialogProvider!!.showProgressDialog(context)

    override fun dismissProgressDialog() = dialogProvider!!.dismissProgressDialog()

}
