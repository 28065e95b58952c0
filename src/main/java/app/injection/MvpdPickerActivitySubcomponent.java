package app.injection;

import analytics2.BrazeTracker;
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
import app.config2.AppConfig;
import app.zenralix.picker.MvpdPickerContract;
import mvpdpicker.MvpdPickerInteractorFactory;
import mvpdpicker.MvpdPickerPresenterFactory;
import mvpdpicker.MvpdPickerRouterFactory;
import auth.picker.NonPremiumMvpdFragment;
import util.LoadingDialogHelperFactory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for MvpdPickerActivity and parent of NonPremiumMvpdFragment injection.
 */
public final class MvpdPickerActivitySubcomponent implements AndroidInjector {
    public final MvpdPickerActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    public MvpdPickerFragmentProvider fragmentProvider;
    public to.b_2 activityHolder;
    public to.c_2 activityProvider;
    public to.c_2 routerProvider;
    public to.c_2 interactorProvider;
    public to.c_2 presenterProvider;
    public to.c_2 loadingHelperProvider;

    public MvpdPickerActivitySubcomponent(AppComponentImpl appComponent, MvpdPickerActivity mvpdPickerActivity) {
        this.self = this;
        this.appComponent = appComponent;
        // Built with this before later fields exist; safe to do because get() is what reads the
        // parent.
        this.fragmentProvider = new MvpdPickerFragmentProvider(this);
        to.b_2 provider = to.b_2.a(mvpdPickerActivity);
        this.activityHolder = provider;
        // activityHolder goes to the router as is, while the presenter gets the wrapped
        // activityProvider.
        this.activityProvider = to.a_2.a(provider);
        // Router and interactor must exist before presenterProvider, whose factory takes both.
        this.routerProvider = to.a_2.b(new MvpdPickerRouterFactory(this.activityHolder));
        this.interactorProvider = to.a_2.b(new MvpdPickerInteractorFactory(appComponent.mvpdRepository, appComponent.mvpdService));
        // The presenter depends on activityProvider, routerProvider and interactorProvider, so it
        // is assigned after all three.
        this.presenterProvider = to.a_2.b(new MvpdPickerPresenterFactory(this.activityProvider, this.routerProvider, this.interactorProvider));
        this.loadingHelperProvider = to.a_2.b(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object obj) {
        MvpdPickerActivity mvpdPickerActivity = (MvpdPickerActivity) obj;
        // A fresh dispatching injector is built per inject call.
        mvpdPickerActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.appConfig.get();
        mvpdPickerActivity.schedulers = (Schedulers) this.appComponent.schedulers.get();
        // The activity's presenter comes from this subcomponent's presenter provider.
        mvpdPickerActivity.presenter = (MvpdPickerContract) this.presenterProvider.get();
        // Braze comes from the app component.
        mvpdPickerActivity.brazeProvider = (BrazeTracker) this.appComponent.braze.get();
    }

    public final DispatchingAndroidInjector<Object> injector() {
        // Capacity 15 is the 14 activity entries plus NonPremiumMvpdFragment.
        com.google.common.collect.w_2.a_2 builder = com.google.common.collect.w_2.b(15);
        builder.c(SplashActivity.class, this.appComponent.splashActivityProvider);
        builder.c(MainActivity.class, this.appComponent.mainActivityProvider);
        builder.c(MvpdPickerActivity.class, this.appComponent.mvpdPickerActivityProvider);
        builder.c(AuthenticationActivity.class, this.appComponent.authenticationActivityProvider);
        builder.c(FavoritesActivity.class, this.appComponent.favoritesActivityProvider);
        builder.c(ManageAccountActivity.class, this.appComponent.manageAccountActivityProvider);
        builder.c(ManageTVProviderActivity.class, this.appComponent.manageTVProviderActivityProvider);
        builder.c(BitmovinPlayerActivity.class, this.appComponent.bitmovinActivityProvider);
        builder.c(AccountSignInOrUpActivity.class, this.appComponent.accountSignInOrSignUpActivityProvider);
        builder.c(AccountConfirmEmailActivity.class, this.appComponent.accountConfirmEmailActivityProvider);
        builder.c(CategoryActivity.class, this.appComponent.categoryActivityProvider);
        builder.c(AccountActivity.class, this.appComponent.accountActivityProvider);
        builder.c(SearchableActivity.class, this.appComponent.searchableActivityProvider);
        builder.c(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionActivityProvider);
        // The only key specific to this subcomponent; the others repeat the app-wide activity
        // bindings.
        builder.c(NonPremiumMvpdFragment.class, this.fragmentProvider);
        return new DispatchingAndroidInjector<>(builder.a(true), com.google.common.collect.p0_2.n);
    }
}
