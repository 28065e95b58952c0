/*
 * Injects an AccountSignInOrUpActivity and serves as the parent scope for the login and
 * create-account fragment injectors. The constructor makes builder providers for the two
 * fragments, a cached DialogProvider and a cached wrapper around the activity. inject fills the
 * activity's fields from the app component. HostInjector reads this component's activityProvider,
 * configProvider and buildInjectorMap when it injects the login fragment. buildInjectorMap joins
 * the app's activity entries with the two fragment entries, so either fragment can be resolved
 * from here.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.InstanceFactory;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.auth.ui.AccountCreateFragment;
import app.auth.ui.AccountLoginFragment;
import com.google.common.collect.ImmutableMap;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.category.CategoryActivity;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.account.AccountActivity;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity;
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import com.brideria.nesnplayer.ui.search.SearchableActivity;
import com.brideria.nesnplayer.ui.splash.SplashActivity;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.settings.AppPreferences;
import app.config2.AppConfig;
import analytics2.BrazeTracker;

public final class AccountSignInOrUpComponent implements AndroidInjector {
  /**
   * Handed to the builder providers so that builders made later can reach this component's caches
   * through them.
   */
  public final AccountSignInOrUpComponent self = this;

  public final AppComponentImpl appComponent;

  /**
   * Mapped to AccountLoginFragment in buildInjectorMap, and each get yields a new login fragment
   * builder.
   */
  public AccountLoginFragmentBuilderProvider activityInjectorFactory;
  /**
   * Mapped to AccountCreateFragment in buildInjectorMap, and each get yields a new create-account
   * fragment builder.
   */
  public AccountCreateFragmentBuilderProvider fragmentInjectorFactory;
  /**
   * SingleCheck keeps the first DialogProvider it makes for the rest of this component's life,
   * without locking. HostInjector hands it to the login fragment as its loading helper.
   */
  public Provider configProvider;
  /**
   * Serves the activity passed to the constructor, and HostInjector passes this provider into its
   * helper and presenter factories.
   */
  public Provider activityProvider;

  public AccountSignInOrUpComponent(AppComponentImpl appComponentImpl,
      AccountSignInOrUpActivity instance) {
    this.appComponent = appComponentImpl;
    // Passing self while the constructor is still running works because the providers only store
    // the reference and read it later, in get.
    this.activityInjectorFactory = new AccountLoginFragmentBuilderProvider(self);
    this.fragmentInjectorFactory = new AccountCreateFragmentBuilderProvider(self);
    this.configProvider = SingleCheck.provider(DialogProvider_Factory.create());
    // InstanceFactory.create rejects a null activity, so this component cannot be built without
    // one.
    this.activityProvider = DoubleCheck.provider(InstanceFactory.create(instance));
  }

  @Override
  public final void inject(Object o) {
    AccountSignInOrUpActivity instance = (AccountSignInOrUpActivity) o;
    // buildInjectorMap makes a new dispatching injector on every inject call, and nothing caches
    // it.
    instance.injector = buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appConfig = (AppConfig) appComponent.apiConfigProvider.get();
    instance.schedulers = (Schedulers) appComponent.scheduledWorkProvider.get();
    instance.preferencesProvider = (AppPreferences) appComponent.appPreferencesProvider.get();
    instance.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();
  }

  public final DispatchingAndroidInjector<Object> buildInjectorMap() {
    // The expected size of 16 matches the sixteen puts below. It only presizes the builder and
    // does not cap it.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
    // buildOrThrow throws IllegalArgumentException if any class key is put twice, so a new entry
    // must use a class that is not already listed.
    ImmutableMap map = builder
        .put(SplashActivity.class, appComponent.splashProvider)
        .put(MainActivity.class, appComponent.mainProvider)
        .put(MvpdPickerActivity.class, appComponent.mvpdPickerProvider)
        .put(AuthenticationActivity.class, appComponent.authenticationProvider)
        .put(FavoritesActivity.class, appComponent.favoritesProvider)
        .put(ManageAccountActivity.class, appComponent.manageAccountProvider)
        .put(ManageTVProviderActivity.class, appComponent.manageTvProvider)
        .put(BitmovinPlayerActivity.class, appComponent.bitmovinPlayerProvider)
        .put(AccountSignInOrUpActivity.class, appComponent.accountSignInOrUpProvider)
        .put(AccountConfirmEmailActivity.class, appComponent.accountConfirmEmailProvider)
        .put(CategoryActivity.class, appComponent.categoryProvider)
        .put(AccountActivity.class, appComponent.activitySubcomponentBuilder)
        .put(SearchableActivity.class, appComponent.searchableProvider)
        .put(ThirdCardTransitionActivity.class, appComponent.thirdCardTransitionProvider)
        .put(AccountLoginFragment.class, activityInjectorFactory)
        .put(AccountCreateFragment.class, fragmentInjectorFactory)
        .buildOrThrow();
    // The second, empty map adds no injector factories keyed by class name, so lookup rests only
    // on the class keys above.
    return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
  }
}
