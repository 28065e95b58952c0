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

import config.ConfigService;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.favorites.FavoritePickFragment;
import favorites.FavoritesActivityFragment;
import favorites.FavoritesFragment;
import modules.FavoritesPresenterFactory;
import profile.FavoritesModuleFactory;
import profile.FavoritesPresenter;
import scope.ActivityScopeFactory;
import shared.ScreenStateFactory;
import shared.SharedService;

/**
 * Injector for one FavoritesActivity. Its fragment subcomponents share this instance's providers,
 * so the activity and its fragments see the same presenter and screen state.
 */
public final class FavoritesActivitySubcomponent implements AndroidInjector {
    public final FavoritesActivitySubcomponent self;

    public final AppComponentImpl appComponent;

    public Provider profileProvider;

    public Provider accountProvider;

    public Provider injectorProvider;

    public Provider activity;

    public FavoritesActivityFragmentBuilderProvider activityFragmentProvider;

    public Provider favoritesProvider;

    public FavoritePickFragmentBuilderProvider activityProvider;

    public FavoritesFragmentBuilderProvider fragmentProvider;

    public FavoritesActivitySubcomponent(
            AppComponentImpl appComponent,
            FavoritesActivity activityParam) {
        // self is passed to the fragment builder providers so every fragment subcomponent built
        // from here points back to this same activity graph.
        this.self = this;
        this.appComponent = appComponent;
        this.activityFragmentProvider = new FavoritesActivityFragmentBuilderProvider(self);
        this.activityProvider = new FavoritePickFragmentBuilderProvider(self);
        this.fragmentProvider = new FavoritesFragmentBuilderProvider(self);

        this.activity = InstanceFactory.create(activityParam);
        // The presenter factory below reads accountProvider and profileProvider, so both must be
        // assigned before injectorProvider is built.
        this.accountProvider = DoubleCheck.provider(new ActivityScopeFactory(activity, appComponent.activityDependencyProvider, 1));
        this.profileProvider = DoubleCheck.provider(new FavoritesModuleFactory(activity, 0));
        // Wrapped once here, this presenter provider is what both the activity and
        // FavoritesActivityFragment read, so they get one shared presenter per activity graph.
        this.injectorProvider = DoubleCheck.provider(new FavoritesPresenterFactory(this.accountProvider, profileProvider, appComponent.sharedServiceProvider, appComponent.presenterDependencyProvider, appComponent.configApiProvider));
        // The screen state comes from a shared factory instance rather than from the activity, and
        // FavoritesActivityFragment reads it through this field.
        this.favoritesProvider = DoubleCheck.provider(ScreenStateFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object instance) {
        injectFavoritesActivity((FavoritesActivity) instance);
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
        // Each injection builds a fresh dispatching injector; the map itself is not cached.
        instance.androidInjector = buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        instance.sharedService = (SharedService) appComponent.sharedServiceProvider.get();
        instance.configService = (ConfigService) appComponent.configApiProvider.get();
        instance.presenter = (FavoritesPresenter) injectorProvider.get();

        return instance;
    }

    public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
        // The map holds 17 entries, 14 activity builders from the app component and 3 fragment
        // builders owned here. Adding a binding means raising this size.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(17);
        mapBuilder.c(SplashActivity.class,this.appComponent.splashProvider);
        mapBuilder.c(MainActivity.class,this.appComponent.mainProvider);
        mapBuilder.c(MvpdPickerActivity.class,this.appComponent.mvpdPickerProvider);
        mapBuilder.c(AuthenticationActivity.class,this.appComponent.authenticationProvider);
        mapBuilder.c(FavoritesActivity.class,this.appComponent.favoritesProvider);
        mapBuilder.c(ManageAccountActivity.class,this.appComponent.manageAccountProvider);
        mapBuilder.c(ManageTVProviderActivity.class,this.appComponent.manageTvProvider);
        mapBuilder.c(BitmovinPlayerActivity.class,this.appComponent.bitmovinPlayerProvider);
        mapBuilder.c(AccountSignInOrUpActivity.class,this.appComponent.accountSignInOrUpProvider);
        mapBuilder.c(AccountConfirmEmailActivity.class,this.appComponent.accountConfirmEmailProvider);
        mapBuilder.c(CategoryActivity.class,this.appComponent.categoryProvider);
        mapBuilder.c(AccountActivity.class,this.appComponent.activitySubcomponentBuilder);
        mapBuilder.c(SearchableActivity.class, this.appComponent.searchableProvider);
        mapBuilder.c(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionProvider);
        // These three fragment entries point at this subcomponent's own builder providers, so
        // fragments of this activity are injected against this graph.
        mapBuilder.c(FavoritesActivityFragment.class, activityFragmentProvider);
        mapBuilder.c(FavoritePickFragment.class, activityProvider);
        mapBuilder.c(FavoritesFragment.class, fragmentProvider);

        // The map is built with true before it is handed to the injector; the second argument is a
        // shared constant from the same collection library.
        return DispatchingAndroidInjector_Factory.newInstance(mapBuilder.a(true), ImmutableMap.of());
    }
}
