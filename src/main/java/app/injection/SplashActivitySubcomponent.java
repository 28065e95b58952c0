/*
 * Builds the object graph for one SplashActivity and acts as the parent for its two splash pages.
 * The constructor creates the two fragment providers, a memoized loading helper and the wrapped
 * activity. inject() sets only the dispatcher and schedulers on the activity.
 * SplashFragmentSubcomponent reads this object's loadingHelperProvider, activityHolder and
 * activityProvider, so those fields are the state it shares with its fragments. The one loading
 * helper memoized here is reused by every SplashFragment injected under this activity
 * subcomponent.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector_Factory;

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
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment;
import app.config2.AppConfig;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SplashActivitySubcomponent implements AndroidInjector {
    /**
     * Always this instance; handed to fragment builders as their parent.
     */
    public final SplashActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    /**
     * Serves SplashFragment lookups in the dispatcher; each get() creates a new
     * SplashFragmentSubcomponentBuilder.
     */
    public SplashFragmentProvider fragmentProvider;

    /**
     * Serves SplashSecondFragment lookups the same way, with this object as parent.
     */
    public SplashSecondFragmentProvider secondFragmentProvider;
    /**
     * One DialogProvider per subcomponent, read by SplashFragmentSubcomponent.inject through its
     * parent reference.
     */
    public Provider loadingHelperProvider;
    /**
     * Raw wrapper of the activity; SplashFragmentSubcomponent feeds it to PlayerFactory.
     */
    public Provider activityHolder;
    /**
     * Memoized wrapper of the same activity, given to the splash view presenter factory in
     * SplashFragmentSubcomponent.
     */
    public Provider activityProvider;

    public SplashActivitySubcomponent(AppComponentImpl appComponent, SplashActivity splashActivity) {
        this.self = this;
        this.appComponent = appComponent;
        this.fragmentProvider = new SplashFragmentProvider(this);
        this.secondFragmentProvider = new SplashSecondFragmentProvider(this);
        // None of these assignments reads another field, so their order here carries no
        // dependency.
        this.loadingHelperProvider = DoubleCheck.provider(DialogProvider_Factory.create());
        Provider provider = InstanceFactory.create(splashActivity);
        this.activityHolder = provider;
        this.activityProvider = DoubleCheck.provider(provider);
    }

    @Override
    public final void inject(Object obj) {
        // The cast checks for SplashActivity, after which only BaseActivity fields are set; any
        // other type fails with ClassCastException.
        BaseActivity baseActivity = (SplashActivity) obj;
        // SplashFragmentSubcomponent calls injector() again for each fragment, so the activity and
        // each page get separate maps.
        baseActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.apiConfigProvider.get();
        // Schedulers are the only service placed on the activity besides the dispatcher.
        baseActivity.schedulers = (Schedulers) this.appComponent.scheduledWorkProvider.get();
    }

    /**
     * Returns a dispatcher that resolves the 14 app-level activities and the two splash pages;
     * only the two fragment entries are tied to this subcomponent.
     */
    public final DispatchingAndroidInjector<Object> injector() {
        // Capacity 16 is the 14 activity entries plus the splash pager's two pages.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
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
        // Both fragment entries point at providers built from this subcomponent, so a page
        // injected through this dispatcher receives this activity's graph as its parent.
        builder.put(SplashFragment.class, this.fragmentProvider);
        builder.put(SplashSecondFragment.class, this.secondFragmentProvider);
        // builder.buildOrThrow() finishes the map built above, which the dispatcher then looks up by
        // class.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
