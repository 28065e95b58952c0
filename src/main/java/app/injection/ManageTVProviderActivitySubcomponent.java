/*
 * Builds the per-activity object graph for ManageTVProviderActivity in three steps. The
 * constructor wires memoized providers from the activity instance and the app component. inject()
 * fills the activity's dispatcher, schedulers and presenter. injector() produces the dispatcher
 * the activity uses to inject TVProviderFragment and the other mapped screens. The fragment entry
 * goes through ManageTVProviderFragmentProvider, which reads this object's appComponent and self
 * only when its get() runs. Each DoubleCheck-wrapped provider creates its value once, so repeated
 * get() calls within one subcomponent return the same instance.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.brideria.nesnplayer.auth.VideoAuth;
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
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for ManageTVProviderActivity; it also serves as the parent of TVProviderFragment
 * injection.
 */
public final class ManageTVProviderActivitySubcomponent implements AndroidInjector {
    /**
     * Always this instance; ManageTVProviderFragmentProvider hands it to each fragment builder as
     * the parent.
     */
    public final ManageTVProviderActivitySubcomponent self;
    public final AppComponentImpl appComponent;
    /**
     * Dispatch-map entry for TVProviderFragment; each get() makes a new fragment builder.
     */
    public ManageTVProviderFragmentProvider fragmentProvider;
    /**
     * Unmemoized wrapper around the constructor's activity; InstanceFactory.create throws
     * NullPointerException for a null activity.
     */
    public Provider activityHolder;
    /**
     * Same activity as activityHolder, wrapped in DoubleCheck; both yield that one instance.
     */
    public Provider activityProvider;
    public Provider injectorProvider;
    public Provider interactorProvider;
    /**
     * Memoized presenter built from the activity, injectorProvider and interactorProvider;
     * inject() hands it to the activity.
     */
    public Provider presenterProvider;
    public Provider loadingHelperProvider;

    public ManageTVProviderActivitySubcomponent(AppComponentImpl appComponent, ManageTVProviderActivity manageTVProviderActivity) {
        this.self = this;
        this.appComponent = appComponent;
        this.fragmentProvider = new ManageTVProviderFragmentProvider(this);
        Provider provider = InstanceFactory.create(manageTVProviderActivity);
        this.activityHolder = provider;
        // Order matters from here on: presenterProvider takes activityProvider, injectorProvider
        // and interactorProvider, so all three must be assigned before it or the factory would
        // capture null.
        this.activityProvider = DoubleCheck.provider(provider);
        this.injectorProvider = DoubleCheck.provider(new ProviderFactory(this.activityHolder, 1));
        // Uses the factory's shared InstanceHolder instance; DoubleCheck still caches one
        // interactor per subcomponent.
        this.interactorProvider = DoubleCheck.provider(ProviderInteractorFactory.InstanceHolder.INSTANCE);
        this.presenterProvider = DoubleCheck.provider(new ProviderPresenterFactory(this.activityProvider, this.injectorProvider, this.interactorProvider));
        this.loadingHelperProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public final void inject(Object obj) {
        // Passing anything other than a ManageTVProviderActivity fails here with
        // ClassCastException.
        ManageTVProviderActivity manageTVProviderActivity = (ManageTVProviderActivity) obj;
        // Each inject() call builds a new dispatcher map rather than reusing an earlier one.
        manageTVProviderActivity.injector = injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.apiConfigProvider.get();
        // Schedulers come from the app component, so they are shared beyond this activity's graph.
        manageTVProviderActivity.schedulers = (Schedulers) this.appComponent.scheduledWorkProvider.get();
        // The first get() creates the presenter and caches it; later calls return the same object.
        manageTVProviderActivity.presenter = (ProviderPresenter) this.presenterProvider.get();
        // Resolved but not used
        VideoAuth videoAuth = (VideoAuth) this.appComponent.userStoreProvider.get();
    }

    /**
     * Returns a dispatcher over 15 class keys: the 14 activity builders from the app component,
     * plus TVProviderFragment bound to this subcomponent. buildOrThrow throws
     * IllegalArgumentException on a duplicate key, so putting a class twice breaks every inject()
     * call. The empty second map adds no string-keyed entries.
     */
    public final DispatchingAndroidInjector<Object> injector() {
        // Expected size 15 matches the 15 put calls below; it only sizes the builder and does not
        // cap the map.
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
        // The only entry tied to this subcomponent; a TVProviderFragment lookup yields a new
        // ManageTVProviderFragmentSubcomponentBuilder with this object as parent.
        builder.put(TVProviderFragment.class, this.fragmentProvider);
        // The returned dispatcher finds factories by the injected object's class; a class with no
        // entry here cannot be injected through it.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
