package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import app.auth.ui.AccountLoginFragment;
import accountlogin.AccountFactory;
import app.account.contract.AccountLoginView;
import app.schedule.LoadingDialogHelper;
import dagger.android.AndroidInjector;
import factories.FactoryWithIndex;
import factories.PairFactory;
import app.settings.AppPreferences;
import state.AppState;
import analytics2.BrazeTracker;

/**
 * Field-injects an AccountLoginFragment from the sign-in-or-up activity's graph; one instance per
 * fragment, holding providers that cache per injector.
 */
public final class HostInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final AccountSignInOrUpComponent activitySubcomponent;

  public Provider helperProvider;
  public Provider serviceProvider;
  public Provider presenterProvider;

  public HostInjector(AppComponentImpl appComponentImpl, AccountSignInOrUpComponent builder) {
    this.appComponent = appComponentImpl;
    this.activitySubcomponent = builder;
    // singleCheck caches the first value without locking, so concurrent first calls may each build
    // one; fine only for main-thread use.
    this.helperProvider = SingleCheck.provider(new FactoryWithIndex(builder.activityProvider, 1));
    this.serviceProvider = DoubleCheck.provider(new PairFactory(appComponentImpl.baseConfigProvider, appComponentImpl.serviceProvider));
    // Built after helperProvider and serviceProvider because the factory captures both; reordering
    // would pass null fields.
    this.presenterProvider = SingleCheck.provider(new AccountFactory(appComponentImpl.appPreferencesProvider, appComponentImpl.brazeTrackerProvider, appComponentImpl.userRepository, builder.activityProvider, helperProvider, serviceProvider));
  }

  @Override
  public final void inject(Object o) {
    AccountLoginFragment instance = (AccountLoginFragment) o;
    // Uses the activity component's map, so child fragments resolve through the sign-in-or-up
    // bindings.
    instance.androidInjector = activitySubcomponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppState appState = (AppState) appComponent.appStateProvider.get();
    instance.loadingDialogHelper = (LoadingDialogHelper) activitySubcomponent.configProvider.get();
    // Same presenter for every inject call on this injector, since singleCheck caches it.
    instance.accountLoginView = (AccountLoginView) presenterProvider.get();
    AppPreferences appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
    instance.brazeTracker = (BrazeTracker) appComponent.brazeTrackerProvider.get();
  }
}
