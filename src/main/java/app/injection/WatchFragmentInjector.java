/*
 * Injects a WatchFragment under the main-activity subcomponent. The constructor caches a view
 * object built from app-level content, team, watch, entitlement, live-data and feature-config
 * sources. It also caches the fragment itself and a ScoresModuleFactory product with argument 1.
 * All three feed a WatchPresenter factory together with navigators, trackers, schedulers and
 * device info. inject sets the fragment's dispatching injector from the main subcomponent, the
 * loading dialog helper, the cached presenter and a screen tracker.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import analytics.AnalyticsTracker;
import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import scores.ScoresModuleFactory;
import app.config2.AppConfig;
import analytics2.AdobeInitializer;
import analytics2.FirebaseTracker;
import analytics2.NielsenTracker;
import app.watch.WatchFragment;
import watch.WatchPresenter;
import watch.WatchPresenterFactory;
import watch.WatchViewFactory;

public final class WatchFragmentInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  /**
   * Caches the WatchViewFactory product, which is fed to the presenter factory.
   */
  public Provider viewModelProvider;
  /**
   * Serves the WatchFragment given to the constructor.
   */
  public Provider repositoryProvider;
  /**
   * Holds the ScoresModuleFactory product, not the WatchPresenter; the presenter is cached in
   * fragmentProvider.
   */
  public Provider presenterProvider;
  /**
   * Caches the WatchPresenter that inject reads.
   */
  public Provider fragmentProvider;

  public WatchFragmentInjector(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      WatchFragment fragmentParam) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.viewModelProvider = DoubleCheck.provider(new WatchViewFactory(appComponentImpl.serviceProvider, appComponentImpl.contentSourceProvider, appComponentImpl.teamDataProvider, moduleComponentImpl.activityInstanceProvider, appComponentImpl.watchDataProvider, appComponentImpl.entitlementApiProvider, appComponentImpl.liveDataSourceProvider, appComponentImpl.featureConfigProvider));
    this.repositoryProvider = DoubleCheck.provider(InstanceFactory.create(fragmentParam));
    // This is the same factory class that ActivityInjectorComponent uses, but here it gets
    // preferences and the activity with final argument 1, instead of the activity and the scores
    // source with 0.
    this.presenterProvider = DoubleCheck.provider(new ScoresModuleFactory(appComponentImpl.appPreferencesProvider, moduleComponentImpl.activityInstanceProvider, 1));
    // Built last because it takes viewModelProvider, repositoryProvider and presenterProvider,
    // which are assigned above it.
    this.fragmentProvider = DoubleCheck.provider(new WatchPresenterFactory(moduleComponentImpl.fragmentHostProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.notificationHelperProvider, appComponentImpl.scheduleApiProvider, moduleComponentImpl.mainNavigatorProvider, moduleComponentImpl.mainScreenControllerProvider, appComponentImpl.watchTrackerProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.scheduledWorkProvider, appComponentImpl.deviceInfoProvider, appComponentImpl.screenTrackerProvider, viewModelProvider, repositoryProvider, presenterProvider));
  }

  @Override
  public final void inject(Object o) {
    WatchFragment instance = (WatchFragment) o;
    // The map comes from the main subcomponent, so fragments nested in WatchFragment resolve
    // against the main activity's entries.
    instance.androidInjector = moduleComponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appState = (AppConfig) appComponent.apiConfigProvider.get();
    instance.loadingDialogHelper = (DialogProvider) moduleComponent.loadingDialogHelperProvider.get();
    // DoubleCheck makes repeated inject calls on this injector share one presenter.
    instance.presenter = (WatchPresenter) fragmentProvider.get();
    instance.firebaseTracker = (FirebaseTracker) appComponent.screenTrackerProvider.get();
    NielsenTracker nielsenTracker = (NielsenTracker) appComponent.nielsenTrackerProvider.get();
    AdobeInitializer adobeInitializer = (AdobeInitializer) appComponent.adobeInitializerProvider.get();
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
  }
}
