/*
 * Wraps the activity's base context in a NESNContext built with the application's string provider
 * service, so getBaseContext and getResources route through one cached wrapper. onCreate sets up
 * remote config, injects fields, then calls the framework onCreate.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import app.schedule.Schedulers
import com.brideria.nesnplayer.common.NESNContext
import androidx.appcompat.app.AppCompatActivity
import config.RemoteConfigHolder
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import com.brideria.nesnplayer.utilities.resource.StringProvider

/**
 * Base activity that wraps its context in a NESNContext and runs injection before the
 * framework onCreate; injectionEnabled only gates remote config setup.
 */
abstract class BaseActivity(val injectionEnabled: Boolean = true) : AppCompatActivity(), HasAndroidInjector {
	@Inject @JvmField var injector: DispatchingAndroidInjector<Any>? = null
	@Inject lateinit var schedulers: Schedulers

	final override fun androidInjector(): DispatchingAndroidInjector<Any>? = injector

	private var localizedContext: NESNContext? = null

	/**
	 * Creates the wrapper from the first non-null context and returns that cached instance on
	 * every later call, whatever is passed; before that, a null context yields null.
	 */
	private fun localizeContext(context: Context?): NESNContext? {
		if (localizedContext == null && context != null) {
			val service = context.applicationContext?.getSystemService("NESN_STRING_PROVIDER_SERVICE") as StringProvider
			localizedContext = NESNContext(context, service)
		}

		return localizedContext
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		if (injectionEnabled) {
			RemoteConfigHolder.initialize(this)
		}
		// Injection precedes super.onCreate so fragments restored there can already reach this
		// injector.
		AndroidInjection.inject(this)

		super.onCreate(savedInstanceState)

	}


	override fun onDestroy() {
		super.onDestroy()
		// After this, androidInjector() returns null.
		injector = null
	}

	final override fun attachBaseContext(base: Context) {
		super.attachBaseContext(localizeContext(base))
	}

	final override fun getBaseContext(): Context? = localizeContext(super.getBaseContext())

	final override fun getResources(): Resources? = baseContext?.resources

}
