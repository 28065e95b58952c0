package app.injection;

import app.ui.BaseActivity;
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
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment;
import app.config2.AppConfig;
import util.LoadingDialogHelperFactory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for SplashActivity; it also owns providers that SplashFragment injection reuses through
 * parent.
 */
public final class SplashActivitySubcomponent implements AndroidInjector {
    public final SplashActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    public SplashFragmentProvider fragmentProvider;
    public to.c_2 loadingHelperProvider;
    public to.b_2 activityHolder;
    public to.c_2 activityProvider;

    public SplashActivitySubcomponent(AppComponentImpl appComponent, SplashActivity splashActivity) {
        this.self = this;
        this.appComponent = appComponent;
        // Created with this during construction; it reads fields only when get() is called.
        this.fragmentProvider = new SplashFragmentProvider(this);
        // The loading helper lives here so SplashFragmentSubcomponent can read it through parent.
        this.loadingHelperProvider = to.a_2.b(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
        to.b_2 provider = to.b_2.a(splashActivity);
        this.activityHolder = provider;
        // activityHolder stays raw for PlayerFactory, while activityProvider is the wrapped form
        // given to the presenter factory.
        this.activityProvider = to.a_2.a(provider);
    }

    @Override
    public final void inject(Object obj) {
        // The cast checks the object is a SplashActivity; the fields set below belong to
        // BaseActivity.
        BaseActivity baseActivity = (SplashActivity) obj;
        // A fresh dispatching injector each time, so fragments inside the activity can be
        // injected.
        baseActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.appConfig.get();
        baseActivity.schedulers = (Schedulers) this.appComponent.schedulers.get();
    }

    public final DispatchingAndroidInjector<Object> injector() {
        // Capacity 15 is the 14 activity entries plus SplashFragment.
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
        // This mapping lets SplashFragment find its builder through the activity's injector.
        builder.c(SplashFragment.class, this.fragmentProvider);
        // builder.a(true) finishes the map built above, which the dispatcher then looks up by
        // class.
        return new DispatchingAndroidInjector<>(builder.a(true), com.google.common.collect.p0_2.n);
    }
}
