/*
 * Sets up the process-wide application object that activities inject from. onCreate builds the
 * dependency component and maps each activity class to its injector provider. It wraps that map in
 * the dispatching injector that androidInjector() returns. It then creates the string and
 * preference providers, starts a background ad-id lookup delivered on the main thread, and
 * configures Amplify auth and Adjust tracking, each inside its own try block. Finally it attaches
 * the process lifecycle observer and replaces RxJava's global error handler. The injector,
 * stringProvider and preferenceProvider fields are only assigned inside onCreate, so anything that
 * reads them earlier fails.
 */
package com.brideria.nesnplayer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import flow.FlowModule

import app.injection.AppComponentImpl

import modules.ContinuousWatchingModelRepoModule
import modules.DataModule
import modules.NetworkModule
import modules.SearchAnalyticsModule
import modules.ServiceModule
import modules.TvProviderInfoRepoModule
import modules.UserModelRepoModule

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.amplifyframework.AmplifyException
import com.braze.BrazeActivityLifecycleCallbackListener
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.collect.ImmutableMap
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.category.CategoryActivity
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import com.brideria.nesnplayer.ui.search.SearchableActivity
import com.brideria.nesnplayer.ui.splash.SplashActivity

import config.Defaults

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector

import app.playback2.AdIdInfoHandler
import app.playback2.AdIdSubscriber

import adinfo.AdIdInfoCallable

import app.settings.AppPreferences

import app.startup.AppLifecycleObserver
import app.startup.AuthErrorLogger
import app.startup.AuthSessionLogger
import app.startup.ConsumerDispatcher

import com.brideria.nesnplayer.utilities.resource.StringProvider

import analytics.AnalyticsTracker

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

class NESNAplication : Application(), HasAndroidInjector, LifecycleObserver {
  val lazyDefaults = Defaults(0)
  /**
   * Created together with the application and given this instance, but attached to the process
   * lifecycle only near the end of onCreate, so it sees no lifecycle events before that.
   */
  val processObserver = AppLifecycleObserver(this)

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
  }

  /**
   * Resolves the custom NESN_STRING_PROVIDER_SERVICE name to stringProvider, so code holding only
   * a Context can reach it through getSystemService; every other name goes to the platform lookup.
   */
  override fun getSystemService(name: String): Any? {
    return if ("NESN_STRING_PROVIDER_SERVICE" == name) {
      stringProvider
    } else {
      super.getSystemService(name)
    }
  }

  override fun onCreate() {
    super.onCreate()
    AnalyticsTracker.AdobeSetup.initialize(this)
    // The component is built from new module instances plus this application; its providers fill
    // the injector map below and supply the cast session manager.
    val appComponent = AppComponentImpl(
      TvProviderInfoRepoModule(), ServiceModule(), NetworkModule(), UserModelRepoModule(), UserModelRepoModule(), ContinuousWatchingModelRepoModule(), FlowModule(), DataModule(), SearchAnalyticsModule(), this
    )

    // Injector providers keyed by activity class
    val injectorFactories = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<*>>(15)
    // Keys are activity classes, and buildOrThrow rejects a duplicate key, so each activity can be
    // registered only once; the 15 entries match the expected size given to the builder.
    injectorFactories.put(SplashActivity::class.java, appComponent.splashProvider)
    injectorFactories.put(MainActivity::class.java, appComponent.mainProvider)
    injectorFactories.put(MvpdPickerActivity::class.java, appComponent.mvpdPickerProvider)
    injectorFactories.put(AuthenticationActivity::class.java, appComponent.authenticationProvider)
    injectorFactories.put(FavoritesActivity::class.java, appComponent.favoritesProvider)
    injectorFactories.put(ManageAccountActivity::class.java, appComponent.manageAccountProvider)
    injectorFactories.put(ManageTVProviderActivity::class.java, appComponent.manageTvProvider)
    injectorFactories.put(BitmovinPlayerActivity::class.java, appComponent.bitmovinPlayerProvider)
    injectorFactories.put(AccountSignInOrUpActivity::class.java, appComponent.accountSignInOrUpProvider)
    injectorFactories.put(AccountConfirmEmailActivity::class.java, appComponent.accountConfirmEmailProvider)
    injectorFactories.put(AccountLoginActivity::class.java, appComponent.accountLoginProvider)
    injectorFactories.put(CategoryActivity::class.java, appComponent.categoryProvider)
    injectorFactories.put(AccountActivity::class.java, appComponent.activitySubcomponentBuilder)
    injectorFactories.put(SearchableActivity::class.java, appComponent.searchableProvider)
    // The unchecked cast applied when the map is built is erased at run time, so every provider
    // registered above must actually supply an AndroidInjector.Factory for its activity.
    injectorFactories.put(ThirdCardTransitionActivity::class.java, appComponent.thirdCardTransitionProvider)
    // This must run before any activity asks androidInjector() for the injector, because it
    // dereferences it with !!.
    @Suppress("UNCHECKED_CAST")
    injector = DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactories.buildOrThrow() as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())

    // Calling get() here makes the provider produce the cast session manager during onCreate; the
    // cast throws ClassCastException if the provider returns another type.
    val castSessionManager: CastSessionManager = appComponent.castSessionManagerProvider.get() as CastSessionManager
    stringProvider = StringProvider(applicationContext)
    preferenceProvider = AppPreferences(applicationContext, "8.3.0")
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)

    val adIdInfoHandler = AdIdInfoHandler()
    val disposables = CompositeDisposable()
    // fromCallable runs AdIdInfoCallable once per subscription on an io thread, keeping that call
    // off the main thread, and observeOn delivers its result to the subscriber on the main thread.
    val adIdInfo = Observable.fromCallable(AdIdInfoCallable(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    val adIdSubscriber = AdIdSubscriber(adIdInfoHandler)
    adIdInfo.subscribe(adIdSubscriber)
    // Adding the subscriber to a CompositeDisposable requires AdIdSubscriber to be a Disposable;
    // the composite is local to onCreate.
    disposables.add(adIdSubscriber)

    val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    // Amplify needs addPlugin before configure and configure before any Auth call; an
    // AmplifyException at any step skips the remaining steps and is only printed, so startup
    // continues without auth.
    try {
      Log.i("MyAmplifyApp", "Initialized Amplify")
      Amplify.addPlugin(AWSCognitoAuthPlugin())
      Amplify.configure(AmplifyConfiguration.fromConfigFile(applicationContext, R.raw.amplifyconfiguration_prod), applicationContext)
      // The session result and any error are reported asynchronously to these two logger
      // callbacks.
      Amplify.Auth.fetchAuthSession(
        AuthSessionLogger(), AuthErrorLogger()
      )
    } catch (error: AmplifyException) {
      error.printStackTrace()
    }
    // A separate try, so an AmplifyException above never prevents Adjust setup; this block catches
    // any Exception, not only Adjust's.
    try {
      val adjustAppToken = getString(R.string.adjust_app_token)
      Log.d("Adjust", "onCreate: production -- $adjustAppToken")
      val config = AdjustConfig(this, adjustAppToken,
        AdjustConfig.ENVIRONMENT_PRODUCTION)
      Adjust.onCreate(config)
      // Registered only after Adjust.onCreate succeeds, so if the config step throws, no activity
      // forwards pause or resume to Adjust.
      registerActivityLifecycleCallbacks(AdjustActivityLifecycleCallbacks())
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Observer for when the app goes to the background/forgrouund
    ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)

    // Replaces RxJava's default handler, which otherwise passes undeliverable errors to the
    // thread's uncaught-exception handler; here UndeliverableException is logged and any other
    // throwable is ignored. Errors raised before this line still reach the default handler.
    RxJavaPlugins.setErrorHandler(ConsumerDispatcher(
      { e: Throwable ->
        when (e) {
          is UndeliverableException -> {
            Log.e("Rxjava", "Undeliverable Exception: " + e.message + "  -- " + e.cause)
          }
        }
      }
    ))
  }

  /**
   * Null until onCreate assigns it; it is public and mutable, so a later assignment changes what
   * androidInjector returns.
   */
  var injector: DispatchingAndroidInjector<Any>? = null

  /**
   * Dagger calls this for each injected activity, which is then looked up by class in the map
   * built in onCreate.
   */
  override fun androidInjector(): AndroidInjector<Any> {
    return injector!!
  }

  /**
   * Forwards only pause and resume to Adjust; the other lifecycle callbacks do nothing.
   */
  class AdjustActivityLifecycleCallbacks : ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
      Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
      Adjust.onResume()
    }

    override fun onActivityCreated(
      activity: Activity,
      savedInstanceState: Bundle?,
    ) { }

    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivityDestroyed(activity: Activity) { }

    override fun onActivitySaveInstanceState(
      activity: Activity,
      outState: Bundle,
    ) { }
  }

  /**
   * preferenceProvider and stringProvider are assigned only in onCreate. Reading either one earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var preferenceProvider: AppPreferences

  lateinit var stringProvider: StringProvider

  /**
   * Braze's session and in-app message tracking of the activities; SplashFragment registers it
   * once Braze is configured.
   */
  val lifecycleCallbacks = BrazeActivityLifecycleCallbackListener()

  companion object {
    // @JvmField exposes this value to Java as a static field on the class instead of through a
    // companion getter.
    @JvmField
    val defaultFlag = 0
  }
}
