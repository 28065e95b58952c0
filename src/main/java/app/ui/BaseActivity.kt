package app.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import app.schedule.Schedulers
import app.text.LocalizedContextWrapper
import compat.CompatActivity
import config.RemoteConfigHolder
import dagger.android.DispatchingAndroidInjector
import di.HasInjector
import injection.ActivityInjection
import javax.inject.Inject
import utilities.StringProvider

/**
 * Base activity that wraps its context in a LocalizedContextWrapper and runs injection before the
 * framework onCreate; injectionEnabled only gates remote config setup.
 */
abstract class BaseActivity(val injectionEnabled: Boolean = true) : CompatActivity(), HasInjector {
	@Inject @JvmField internal var injector: DispatchingAndroidInjector<Any>? = null
	@Inject internal lateinit var appConfig: Schedulers

	final override fun androidInjector(): DispatchingAndroidInjector<Any>? = injector

	private var localizedContext: LocalizedContextWrapper? = null

	/**
	 * Creates the wrapper once and reuses it; returns null until a non-null context has been seen.
	 */
	private fun localizeContext(context: Context?): LocalizedContextWrapper? {
		if (localizedContext == null && context != null) {
			// The hard cast throws if the service is absent or of another type.
			val service = context.applicationContext?.getSystemService("NESN_STRING_PROVIDER_SERVICE") as StringProvider
			localizedContext = LocalizedContextWrapper(context, service)
		}

		return localizedContext
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		if (injectionEnabled) {
			RemoteConfigHolder.initialize(this)
		}
		// Injection runs before super.onCreate so injected fields are set when fragments restore.
		ActivityInjection.inject(this)

		super.onCreate(savedInstanceState)

	}


	override fun onDestroy() {
		super.onDestroy()
		// Dropped after destruction so the activity no longer exposes its injector.
		injector = null
	}

	/**
	 * Every base context passed in is replaced by the localized wrapper.
	 */
	final override fun attachBaseContext(base: Context) {
		super.attachBaseContext(localizeContext(base))
	}

	final override fun getBaseContext(): Context? = localizeContext(super.getBaseContext())

	/**
	 * Resources come from the wrapped base context, so they follow its localization.
	 */
	final override fun getResources(): Resources? = baseContext?.resources

}
