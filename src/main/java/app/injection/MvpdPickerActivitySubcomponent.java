/*
 * Builds the object graph for one MvpdPickerActivity. The constructor wraps the activity and
 * derives memoized router, interactor and presenter providers from it and from the app component's
 * data sources. inject() writes the dispatcher, schedulers, presenter and tracker into the
 * activity. injector() maps the 14 app-level activity builders plus NonPremiumMvpdFragment, whose
 * builder receives this subcomponent as its parent through MvpdPickerFragmentProvider. Every
 * DoubleCheck provider yields one shared value per subcomponent instance.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector_Factory;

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
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MvpdPickerActivitySubcomponent implements AndroidInjector {
    /**
     * Always this instance; MvpdPickerFragmentProvider passes it to each fragment builder as the
     * parent.
     */
    public final MvpdPickerActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    /**
     * Dispatch-map entry for NonPremiumMvpdFragment; every get() returns a fresh fragment builder.
     */
    public MvpdPickerFragmentProvider fragmentProvider;
    /**
     * Unmemoized wrapper around the constructor's activity; InstanceFactory.create throws
     * NullPointerException for null, and the router is built from this holder.
     */
    public Provider activityHolder;
    /**
     * Memoized view of the same activity, passed to the presenter factory.
     */
    public Provider activityProvider;
    public Provider routerProvider;
    public Provider interactorProvider;
    public Provider presenterProvider;
    public Provider loadingHelperProvider;

    public MvpdPickerActivitySubcomponent(AppComponentImpl appComponent, MvpdPickerActivity mvpdPickerActivity) {
        this.self = this;
        this.appComponent = appComponent;
        this.fragmentProvider = new MvpdPickerFragmentProvider(this);
        Provider provider = InstanceFactory.create(mvpdPickerActivity);
        this.activityHolder = provider;
        this.activityProvider = DoubleCheck.provider(provider);
        this.routerProvider = DoubleCheck.provider(new MvpdPickerRouterFactory(this.activityHolder));
        // The interactor takes both of its inputs from the app component rather than from this
        // activity.
        this.interactorProvider = DoubleCheck.provider(new MvpdPickerInteractorFactory(appComponent.tvProviderInfoDaoProvider, appComponent.userStoreProvider));
        // Assigned after activityProvider, routerProvider and interactorProvider because the
        // factory captures those fields as they stand; reordering would pass nulls.
        this.presenterProvider = DoubleCheck.provider(new MvpdPickerPresenterFactory(this.activityProvider, this.routerProvider, this.interactorProvider));
        this.loadingHelperProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public final void inject(Object obj) {
        // Passing anything other than an MvpdPickerActivity fails here with ClassCastException.
        MvpdPickerActivity mvpdPickerActivity = (MvpdPickerActivity) obj;
        // A new dispatcher map is built on every inject() call.
        mvpdPickerActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.apiConfigProvider.get();
        mvpdPickerActivity.schedulers = (Schedulers) this.appComponent.scheduledWorkProvider.get();
        // The presenter goes in through a setter typed as MvpdPickerContract; its first get()
        // creates it, and later calls return the same object.
        mvpdPickerActivity.setPresenter((MvpdPickerContract) this.presenterProvider.get());
        // brazeProvider is filled from the app component's notificationHelperProvider, and its
        // value must be a BrazeTracker or this cast fails.
        mvpdPickerActivity.brazeProvider = (BrazeTracker) this.appComponent.notificationHelperProvider.get();
    }

    /**
     * Returns a dispatcher over 15 class keys: the 14 activity builders shared with the app
     * component, plus NonPremiumMvpdFragment bound to this subcomponent. buildOrThrow throws
     * IllegalArgumentException if a class is put twice, and the empty string-keyed map adds
     * nothing.
     */
    public final DispatchingAndroidInjector<Object> injector() {
        // 15 equals the number of put calls below and only sizes the builder.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put(SplashActivity.class, this.appComponent.splashProvider);
        builder.put(MainActivity.class, this.appComponent.mainProvider);
        builder.put(MvpdPickerActivity.class, this.appComponent.mvpdPickerProvider);
        builder.put(AuthenticationActivity.class, this.appComponent.authenticationProvider);
        builder.put(FavoritesActivity.class, this.appComponent.favoritesProvider);
        builder.put(ManageAccountActivity.class, this.appComponent.manageAccountProvider);
        builder.put(ManageTVProviderActivity.class, this.appComponent.manageTvProvider);
        builder.put(BitmovinPlayerActivity.class, this.appComponent.bitmovinPlayerProvider);
        builder.put(AccountSignInOrUpActivity.class, this.appComponent.accountSignInOrUpProvider);
        builder.put(AccountConfirmEmailActivity.class, this.appComponent.accountConfirmEmailProvider);
        builder.put(CategoryActivity.class, this.appComponent.categoryProvider);
        builder.put(AccountActivity.class, this.appComponent.activitySubcomponentBuilder);
        builder.put(SearchableActivity.class, this.appComponent.searchableProvider);
        builder.put(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionProvider);
        // The only subcomponent-local entry; a NonPremiumMvpdFragment lookup yields a new
        // NonPremiumMvpdFragmentSubcomponentBuilder with this object as parent.
        builder.put(NonPremiumMvpdFragment.class, this.fragmentProvider);
        // Injecting an object whose class is absent from this map through the returned dispatcher
        // fails with IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
