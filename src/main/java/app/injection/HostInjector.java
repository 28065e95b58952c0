/*
 * Injects an AccountLoginFragment inside an AccountSignInOrUpComponent. The constructor derives
 * three caches from the parent's activity provider and from app-level providers: a helper, a
 * service built from config and the user store, and an AccountLoginView presenter that takes
 * preferences, a tracker, the user repository, the activity, the helper and the service. inject
 * reuses the parent's buildInjectorMap and its cached DialogProvider, then sets the presenter and
 * tracker.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import app.auth.ui.AccountLoginFragment;
import accountlogin.AccountFactory;
import app.account.contract.AccountLoginView;
import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import factories.FactoryWithIndex;
import factories.PairFactory;
import app.settings.AppPreferences;
import app.config2.AppConfig;
import analytics2.BrazeTracker;

public final class HostInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final AccountSignInOrUpComponent activitySubcomponent;

  public Provider helperProvider;
  public Provider serviceProvider;
  public Provider presenterProvider;

  public HostInjector(AppComponentImpl appComponentImpl, AccountSignInOrUpComponent builder) {
    this.appComponent = appComponentImpl;
    this.activitySubcomponent = builder;
    // SingleCheck caches without locking, unlike DoubleCheck. It wraps the parent's activity
    // provider with index 1.
    this.helperProvider = SingleCheck.provider(new FactoryWithIndex(builder.activityProvider, 1));
    this.serviceProvider = DoubleCheck.provider(new PairFactory(appComponentImpl.apiConfigProvider, appComponentImpl.userStoreProvider));
    // Built after helperProvider and serviceProvider because it takes both of them.
    this.presenterProvider = SingleCheck.provider(new AccountFactory(appComponentImpl.appPreferencesProvider, appComponentImpl.notificationHelperProvider, appComponentImpl.userRepositoryProvider, builder.activityProvider, helperProvider, serviceProvider));
  }

  @Override
  public final void inject(Object o) {
    AccountLoginFragment instance = (AccountLoginFragment) o;
    // The parent builds a new map on each call, and it already lists AccountLoginFragment and
    // AccountCreateFragment.
    instance.injector = activitySubcomponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appConfig = (AppConfig) appComponent.apiConfigProvider.get();
    // This is the parent's SingleCheck-cached DialogProvider, so every inject under one parent
    // gets the same instance.
    instance.setLoadingHelper((DialogProvider) activitySubcomponent.configProvider.get());
    instance.presenter = (AccountLoginView) presenterProvider.get();
    AppPreferences appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
    instance.tracker = (BrazeTracker) appComponent.notificationHelperProvider.get();
  }
}
