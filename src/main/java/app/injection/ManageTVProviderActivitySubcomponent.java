package app.injection;

import account.AccountManager;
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
import provider.ProviderFactory;
import tvprovider.ProviderInteractorFactory;
import app.tvprovider.ProviderPresenter;
import tvprovider.ProviderPresenterFactory;
import tvproviderscreen.ManageTVProviderFragment;
import util.LoadingDialogHelperFactory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for ManageTVProviderActivity; it also serves as the parent of ManageTVProviderFragment
 * injection.
 */
public final class ManageTVProviderActivitySubcomponent implements AndroidInjector {
    public final ManageTVProviderActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    public ManageTVProviderFragmentProvider fragmentProvider;
    public to.b_2 activityHolder;
    public to.c_2 activityProvider;
    public to.c_2 injectorProvider;
    public to.c_2 interactorProvider;
    public to.c_2 presenterProvider;
    public to.c_2 loadingHelperProvider;

    public ManageTVProviderActivitySubcomponent(AppComponentImpl appComponent, ManageTVProviderActivity manageTVProviderActivity) {
        // self is handed to child builders so fragment subcomponents keep this exact parent
        // instance.
        this.self = this;
        this.appComponent = appComponent;
        // The fragment provider needs this, so it is created in the constructor and refers to a
        // partly built object; it only reads fields when get() is called.
        this.fragmentProvider = new ManageTVProviderFragmentProvider(this);
        to.b_2 provider = to.b_2.a(manageTVProviderActivity);
        this.activityHolder = provider;
        // The activity holder is wrapped here, and this wrapped provider is what the presenter
        // factory receives.
        this.activityProvider = to.a_2.a(provider);
        this.injectorProvider = to.a_2.b(new ProviderFactory(this.activityHolder, 1));
        this.interactorProvider = to.a_2.b(ProviderInteractorFactory.InstanceHolder.INSTANCE);
        // Assigned after activityProvider, injectorProvider and interactorProvider, since the
        // factory reads them now.
        this.presenterProvider = to.a_2.b(new ProviderPresenterFactory(this.activityProvider, this.injectorProvider, this.interactorProvider));
        this.loadingHelperProvider = to.a_2.b(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object obj) {
        ManageTVProviderActivity manageTVProviderActivity = (ManageTVProviderActivity) obj;
        // A new dispatching injector is built on every inject call, so children see the current
        // providers.
        manageTVProviderActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.appConfig.get();
        manageTVProviderActivity.schedulers = (Schedulers) this.appComponent.schedulers.get();
        // The presenter and the fragment share this subcomponent's provider instances.
        manageTVProviderActivity.presenter = (ProviderPresenter) this.presenterProvider.get();
        // Resolved but not used
        AccountManager accountManager = (AccountManager) this.appComponent.accountManager.get();
    }

    public final DispatchingAndroidInjector<Object> injector() {
        // Sized at 15, matching the 14 activity entries plus one fragment entry added below.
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
        // The only entry specific to this subcomponent; the rest repeat the app-wide activity
        // bindings.
        builder.c(ManageTVProviderFragment.class, this.fragmentProvider);
        return new DispatchingAndroidInjector<>(builder.a(true), com.google.common.collect.p0_2.n);
    }
}
