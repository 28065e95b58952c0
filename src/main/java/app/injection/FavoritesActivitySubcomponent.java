/*
 * Holds the per-activity dependency graph for one FavoritesActivity: the constructor wraps
 * account, profile, presenter and loading-helper factories in memoizing providers, and inject
 * copies the app-wide schedulers and preferences plus the memoized presenter into the activity.
 * buildDispatchingInjector maps activity classes to providers held by the app component and two
 * favorites fragment classes to builder providers that hold this subcomponent, so fragment
 * injection started from this activity reaches this graph. The constructor must finish before
 * either method runs, since both read the provider fields it assigns.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector_Factory;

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

import app.schedule.Schedulers;
import app.settings.AppPreferences;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import modules.FavoritesPresenterFactory;
import profile.FavoritesModuleFactory;
import scope.ActivityScopeFactory;
import ui.favorites.FavoritesPresenterContract;

public final class FavoritesActivitySubcomponent implements AndroidInjector {
    public final FavoritesActivitySubcomponent self;

    public final AppComponentImpl appComponent;

    /**
     * Memoized FavoritesModuleFactory output built from the activity provider; one of the
     * presenter factory's inputs.
     */
    public Provider profileProvider;

    /**
     * Memoized ActivityScopeFactory output that combines the activity provider with the app-wide
     * account API provider.
     */
    public Provider accountProvider;

    /**
     * Memoized FavoritesPresenterFactory provider; its value is cast to FavoritesPresenterContract
     * when the activity is injected.
     */
    public Provider injectorProvider;

    /**
     * Returns the FavoritesActivity passed to the constructor.
     */
    public Provider activity;

    public Provider loadingDialogHelperProvider;

    /**
     * Builder provider registered under FavoritePickFragment in the dispatch map.
     */
    public FavoritesPickerFragmentProvider activityProvider;

    /**
     * Builder provider registered under FavoriteSelectFragment in the dispatch map.
     */
    public FavoritesListFragmentProvider fragmentProvider;

    public FavoritesActivitySubcomponent(
            AppComponentImpl appComponent,
            FavoritesActivity activityParam) {
        // Must be set before the next two lines, which pass it to the fragment builder providers.
        this.self = this;
        this.appComponent = appComponent;
        this.activityProvider = new FavoritesPickerFragmentProvider(self);
        this.fragmentProvider = new FavoritesListFragmentProvider(self);

        // Created before the factories below because each takes this provider as an argument;
        // moving it down would hand them a null field.
        this.activity = InstanceFactory.create(activityParam);
        this.accountProvider = DoubleCheck.provider(new ActivityScopeFactory(activity, appComponent.accountApiProvider, 1));
        this.profileProvider = DoubleCheck.provider(new FavoritesModuleFactory(activity, 0));
        // Wrapped once here, this presenter provider is what both the activity and
        // FavoritePickFragment read, so they get one shared presenter per activity graph.
        this.injectorProvider = DoubleCheck.provider(new FavoritesPresenterFactory(this.accountProvider, profileProvider, appComponent.scheduledWorkProvider, appComponent.appPreferencesProvider));
        // DoubleCheck keeps the first DialogProvider, so every later get on this subcomponent
        // returns that same instance.
        this.loadingDialogHelperProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public final void inject(Object instance) {
        injectFavoritesActivity((FavoritesActivity) instance);
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
        // Each injection gets a freshly built dispatching injector, not a cached one.
        instance.injector = buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        // Schedulers and preferences come straight from the app component, so they are shared
        // beyond this activity graph.
        instance.schedulers = (Schedulers) appComponent.scheduledWorkProvider.get();
        instance.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
        instance.presenter = (FavoritesPresenterContract) injectorProvider.get();

        return instance;
    }

    /**
     * Each call builds a new map and injector; the entries are providers, so no builder is created
     * until the injector dispatches to one.
     */
    public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
        // The map holds 16 entries, 14 activity builders from the app component and 2 fragment
        // builders owned here. Adding a binding means raising this size.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(16);
        // Keys are the classes the dispatcher looks up; an instance whose class has no entry here
        // cannot be injected through the returned injector.
        mapBuilder.put(SplashActivity.class,this.appComponent.splashProvider);
        mapBuilder.put(MainActivity.class,this.appComponent.mainProvider);
        mapBuilder.put(MvpdPickerActivity.class,this.appComponent.mvpdPickerProvider);
        mapBuilder.put(AuthenticationActivity.class,this.appComponent.authenticationProvider);
        mapBuilder.put(FavoritesActivity.class,this.appComponent.favoritesProvider);
        mapBuilder.put(ManageAccountActivity.class,this.appComponent.manageAccountProvider);
        mapBuilder.put(ManageTVProviderActivity.class,this.appComponent.manageTvProvider);
        mapBuilder.put(BitmovinPlayerActivity.class,this.appComponent.bitmovinPlayerProvider);
        mapBuilder.put(AccountSignInOrUpActivity.class,this.appComponent.accountSignInOrUpProvider);
        mapBuilder.put(AccountConfirmEmailActivity.class,this.appComponent.accountConfirmEmailProvider);
        mapBuilder.put(CategoryActivity.class,this.appComponent.categoryProvider);
        mapBuilder.put(AccountActivity.class,this.appComponent.activitySubcomponentBuilder);
        mapBuilder.put(SearchableActivity.class, this.appComponent.searchableProvider);
        mapBuilder.put(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionProvider);
        // These two fragment entries (the pages FavoritesNavigator shows) point at this
        // subcomponent's own builder providers, so fragments of this activity are injected against
        // this graph.
        mapBuilder.put(FavoritePickFragment.class, activityProvider);
        // buildOrThrow below throws IllegalArgumentException if any class is put twice, for
        // example a second FavoriteSelectFragment entry.
        mapBuilder.put(FavoriteSelectFragment.class, fragmentProvider);

        // The second argument is the empty string-keyed map.
        return DispatchingAndroidInjector_Factory.newInstance(mapBuilder.buildOrThrow(), ImmutableMap.of());
    }
}
