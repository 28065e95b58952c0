package com.brideria.nesnplayer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.m_2
import androidx.lifecycle.x_2

import flow.FlowModule

import app.injection.AppComponentImpl
import app.injection.CommonUtils

import modules.DataModule
import modules.NetworkModule
import modules.ServiceModule

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.bumptech.glide.manager.f_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.ads.jg_2
import com.google.android.gms.internal.ads.l7_2
import com.google.android.gms.internal.ads.u7_2
import com.google.common.collect.p0_2
import com.google.common.collect.w_2
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.category.CategoryActivity
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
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

import dagger.android.DispatchingAndroidInjector

import app.playback2.AdIdInfoHandler
import app.playback2.AdIdSubscriber

import adinfo.AdIdInfoCallable

import app.settings.AppPreferences

import app.startup.AppLifecycleObserver
import app.startup.AuthErrorLogger
import app.startup.AuthSessionLogger
import app.startup.ConsumerDispatcher

import app.ui.dialog2.AppResources

import analytics.AnalyticsTracker

import io.reactivex.exceptions.UndeliverableException

class NESNAplication : Application(), so.a_2, m_2 {
  val lazyDefaults = Defaults(0)
  val processObserver = AppLifecycleObserver(this)

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
  }

  /**
   * Serves stringProvider under a custom name so code holding only a Context can reach it. Asking
   * for that name before onCreate assigns stringProvider throws
   * UninitializedPropertyAccessException.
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
    CommonUtils()
    val appComponent = AppComponentImpl(
      jg_2(), ServiceModule(), NetworkModule(), l7_2(), l7_2(), f_2(), FlowModule(), DataModule(), u7_2(), this
    )

    // Injector providers keyed by activity class
    val injectorFactories = w_2.b(14)
    injectorFactories.c(SplashActivity::class.java, appComponent.splashActivityProvider)
    injectorFactories.c(MainActivity::class.java, appComponent.mainActivityProvider)
    injectorFactories.c(MvpdPickerActivity::class.java, appComponent.mvpdPickerActivityProvider)
    injectorFactories.c(AuthenticationActivity::class.java, appComponent.authenticationActivityProvider)
    injectorFactories.c(FavoritesActivity::class.java, appComponent.favoritesActivityProvider)
    injectorFactories.c(ManageAccountActivity::class.java, appComponent.manageAccountActivityProvider)
    injectorFactories.c(ManageTVProviderActivity::class.java, appComponent.manageTVProviderActivityProvider)
    injectorFactories.c(BitmovinPlayerActivity::class.java, appComponent.bitmovinPlayerActivityProvider)
    injectorFactories.c(AccountSignInOrUpActivity::class.java, appComponent.accountSignInOrUpActivityProvider)
    injectorFactories.c(AccountConfirmEmailActivity::class.java, appComponent.accountConfirmEmailActivityProvider)
    injectorFactories.c(CategoryActivity::class.java, appComponent.categoryActivityProvider)
    injectorFactories.c(AccountActivity::class.java, appComponent.accountActivityProvider)
    injectorFactories.c(SearchableActivity::class.java, appComponent.searchableActivityProvider)
    injectorFactories.c(ThirdCardTransitionActivity::class.java, appComponent.thirdCardTransitionActivityProvider)
    // This must run before any activity asks v() for the injector, because v() dereferences it
    // with !!.
    injector = DispatchingAndroidInjector<Any>(injectorFactories.a(true), p0_2.n)

    val castSessionManager: CastSessionManager = appComponent.castSessionManagerProvider.get()
    stringProvider = AppResources(applicationContext)
    sdkInfo = AppPreferences(applicationContext, "8.3.0")
    GoogleApiAvailability.d.d(this)

    val adIdInfoHandler = AdIdInfoHandler()
    val disposables = ep.b_2()
    val adIdInfo = np.d_2(AdIdInfoCallable(this))
        .k(nq.a_2.d)
        .i(dp.a_2.a())
    val adIdSubscriber = AdIdSubscriber(adIdInfoHandler)
    adIdInfo.e(adIdSubscriber)
    disposables.a(adIdSubscriber)

    val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    try {
      Log.i("MyAmplifyApp", "Initialized Amplify")
      // Amplify requires plugins to be added before configure is called.
      Amplify.addPlugin(AWSCognitoAuthPlugin())
      Amplify.configure(AmplifyConfiguration.fromConfigFile(applicationContext, R.raw.amplifyconfiguration_prod), applicationContext)
      Amplify.Auth.fetchAuthSession(
        AuthSessionLogger(), AuthErrorLogger()
      )
    } catch (error: AmplifyException) {
      // An AmplifyException is only printed, so startup continues without Amplify auth configured.
      error.printStackTrace()
    }
    try {
      // A missing resource or SDK failure lands in the catch below, so startup continues without
      // Adjust.
      val adjustAppToken = getString(R.string.adjust_app_token)
      Log.d("Adjust", "onCreate: production -- $adjustAppToken")
      val config = AdjustConfig(this, adjustAppToken,
        AdjustConfig.ENVIRONMENT_PRODUCTION)
      Adjust.onCreate(config)
      // Adjust needs onResume and onPause forwarded from every activity, and these callbacks do
      // that.
      registerActivityLifecycleCallbacks(AdjustActivityLifecycleCallbacks())
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Observer for when the app goes to the background/forgrouund
    x_2.o.m.a(processObserver)

    // Only UndeliverableException is logged. Any other Throwable reaching this handler is dropped
    // without output.
    vp.a_2.a = ConsumerDispatcher(0,
      { e: Throwable ->
        when (e) {
          is UndeliverableException -> {
            Log.e("Rxjava", "Undeliverable Exception: " + e.message + "  -- " + e.cause)
          }
        }
      }
    )
  }

  var injector: DispatchingAndroidInjector<Any>? = null

  /**
   * Throws NullPointerException if called before onCreate has assigned injector.
   */
  override fun v(): DispatchingAndroidInjector<Any> {
    return injector!!
  }

  /**
   * Forwards activity pause and resume to Adjust so it can track the app's foreground sessions.
   */
  class AdjustActivityLifecycleCallbacks : ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
      Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
      Adjust.onResume()
    }

    /**
     * Lifecycle events other than pause and resume need no Adjust call, so these are left empty.
     */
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
   * sdkInfo and stringProvider are assigned only in onCreate. Reading either one earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var sdkInfo: AppPreferences

  lateinit var stringProvider: AppResources

  companion object {
    @JvmField
    val defaultFlag = 0
  }
}
