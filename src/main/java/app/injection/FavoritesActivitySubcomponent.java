package app.injection;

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

    public to.c_2 profileProvider;

    public to.c_2 accountProvider;

    public to.c_2 injectorProvider;

    public to.b_2 activity;

    public FavoritesActivityFragmentBuilderProvider activityFragmentProvider;

    public to.c_2 favoritesProvider;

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

        this.activity = to.b_2.a(activityParam);
        // The presenter factory below reads accountProvider and profileProvider, so both must be
        // assigned before injectorProvider is built.
        this.accountProvider = to.a_2.a(new ActivityScopeFactory(activity, appComponent.activityDependencyProvider, 1));
        this.profileProvider = to.a_2.a(new FavoritesModuleFactory(activity, 0));
        // Wrapped once here, this presenter provider is what both the activity and
        // FavoritesActivityFragment read, so they get one shared presenter per activity graph.
        this.injectorProvider = to.a_2.a(new FavoritesPresenterFactory(this.accountProvider, profileProvider, appComponent.sharedServiceProvider, appComponent.presenterDependencyProvider, appComponent.configServiceProvider));
        // The screen state comes from a shared factory instance rather than from the activity, and
        // FavoritesActivityFragment reads it through this field.
        this.favoritesProvider = to.a_2.b(ScreenStateFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object instance) {
        injectFavoritesActivity((FavoritesActivity) instance);
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
        // Each injection builds a fresh dispatching injector; the map itself is not cached.
        instance.androidInjector = buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.screenDependencyProvider.get();
        instance.sharedService = (SharedService) appComponent.sharedServiceProvider.get();
        instance.configService = (ConfigService) appComponent.configServiceProvider.get();
        instance.presenter = (FavoritesPresenter) injectorProvider.get();

        return instance;
    }

    public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
        // The map holds 17 entries, 14 activity builders from the app component and 3 fragment
        // builders owned here. Adding a binding means raising this size.
        com.google.common.collect.w_2.a_2 mapBuilder = com.google.common.collect.w_2.b(17);
        mapBuilder.c(SplashActivity.class,this.appComponent.splashActivityBuilderProvider);
        mapBuilder.c(MainActivity.class,this.appComponent.mainActivityBuilderProvider);
        mapBuilder.c(MvpdPickerActivity.class,this.appComponent.mvpdPickerActivityBuilderProvider);
        mapBuilder.c(AuthenticationActivity.class,this.appComponent.authenticationActivityBuilderProvider);
        mapBuilder.c(FavoritesActivity.class,this.appComponent.favoritesActivityBuilderProvider);
        mapBuilder.c(ManageAccountActivity.class,this.appComponent.manageAccountActivityBuilderProvider);
        mapBuilder.c(ManageTVProviderActivity.class,this.appComponent.manageTVProviderActivityBuilderProvider);
        mapBuilder.c(BitmovinPlayerActivity.class,this.appComponent.bitmovinPlayerActivityBuilderProvider);
        mapBuilder.c(AccountSignInOrUpActivity.class,this.appComponent.accountSignInOrUpActivityBuilderProvider);
        mapBuilder.c(AccountConfirmEmailActivity.class,this.appComponent.accountConfirmEmailActivityBuilderProvider);
        mapBuilder.c(CategoryActivity.class,this.appComponent.categoryActivityBuilderProvider);
        mapBuilder.c(AccountActivity.class,this.appComponent.accountActivityBuilderProvider);
        mapBuilder.c(SearchableActivity.class, this.appComponent.searchableActivityBuilderProvider);
        mapBuilder.c(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionActivityBuilderProvider);
        // These three fragment entries point at this subcomponent's own builder providers, so
        // fragments of this activity are injected against this graph.
        mapBuilder.c(FavoritesActivityFragment.class, activityFragmentProvider);
        mapBuilder.c(FavoritePickFragment.class, activityProvider);
        mapBuilder.c(FavoritesFragment.class, fragmentProvider);

        // The map is built with true before it is handed to the injector; the second argument is a
        // shared constant from the same collection library.
        return new DispatchingAndroidInjector<>(mapBuilder.a(true), com.google.common.collect.p0_2.n);
    }
}
