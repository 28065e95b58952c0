/*
 * Base activity that Dagger injects in onCreate and that serves the fragment injector to its
 * fragments. It routes its base context, resources and layout inflater through one NESNContext,
 * which wraps the context given to attachBaseContext. That call comes before onCreate, so the
 * wrapper exists before any view is inflated. onDestroy dismisses the dialog, disposes the
 * subscription and drops every injected reference.
 */
package com.brideria.nesnplayer.ui.common

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.common.NESNContext
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.utilities.resource.StringProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseActivity: AppCompatActivity(), HasAndroidInjector {

    @Inject @JvmField var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null
    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var schedulerProvider: SchedulerProvider? = null

    /**
     * Use this as the base context for your activity.  It will have added functionality for
     * the NESN Player application.
     */

    var nesnContext: NESNContext? = null

    private var processDialog: Dialog? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that fragments restored inside super.onCreate
        // find fragmentInjector already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector!! as AndroidInjector<Any>

    /**
     * Returns the cached NESNContext; the super value is wrapped only if attachBaseContext has not
     * already made one.
     */
    override fun getBaseContext(): Context = getNesnContext(super.getBaseContext())!!

    override fun attachBaseContext(newBase: Context) {
        // The wrapper, not newBase, becomes the ContextWrapper base of this activity.
        super.attachBaseContext(getNesnContext(newBase))
    }

    override fun getResources(): Resources {
        // Resource lookups go through the NESNContext rather than the activity's own base.
        return baseContext.resources
    }

    override fun getLayoutInflater(): LayoutInflater {
        // The inflater comes from the NESNContext, so inflated views receive that context.
        return baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Only the first call wraps its argument; later calls ignore it and return that first wrapper,
     * even when they pass a different context.
     */
    fun getNesnContext(context: Context?): NESNContext?{
        if(nesnContext == null){
            nesnContext = wrapContext(context)
        }

        return nesnContext
    }

    private fun wrapContext(context: Context?): NESNContext{

        // A null context throws here, and the cast requires a StringProvider to be registered on
        // the application context under this name.
        val contextStrings = context!!.applicationContext
            .getSystemService("NESN_STRING_PROVIDER_SERVICE") as StringProvider

        return NESNContext(context, contextStrings)
    }

    override fun onDestroy() {
        // A dialog still showing is dismissed before the window goes away, which avoids a
        // leaked-window error.
        processDialog?.let {
            if(it.isShowing)
                it.dismiss()
        }

        disposable?.let {
            if(!it.isDisposed)
                it.dispose()
        }

        // After these assignments, androidInjector throws because it dereferences fragmentInjector
        // with !!.
        fragmentInjector = null
        stringProvider = null
        schedulerProvider = null
        processDialog = null
        disposable = null

        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
