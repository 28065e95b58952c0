/*
 * Wires the dependencies for one CategoryActivity and injects them into it. The constructor builds
 * a chain of providers, most wrapped in DoubleCheck so each value is made once per component and
 * then reused. inject then fills the activity's injector, schedulers and navigator fields. The
 * injector is rebuilt on each createInjector call from a class-to-builder map that holds the
 * app-wide activity builders plus this component's own builder for CategoryListFragment, so
 * fragments of this activity are injected through this component.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.category.CategoryActivity;
import com.brideria.nesnplayer.ui.category.CategoryListFragment;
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
import app.category.CategoryNavigator;
import app.category.RepositoryProvider;
import navigation.CategoryNavigatorFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CategoryActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    /**
     * Refers to this instance; CategoryFragmentBuilderProvider passes it on as the parent
     * component of each fragment builder.
     */
    public final CategoryActivitySubcomponentImpl self;
    public CategoryFragmentBuilderProvider fragmentBuilderProvider;
    public Provider categoryPresenterFactory;
    public Provider activity;
    public Provider activityProvider;
    public Provider modelProvider;
    public Provider noOpProvider;
    public Provider activityHolder;
    public Provider activityRef;

    public CategoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CategoryActivity categoryActivity) {
        this.self = this;
        this.appComponent = appComponentImpl;
        this.fragmentBuilderProvider = new CategoryFragmentBuilderProvider(this);
        // Repository over the video and listing API providers, created once per component.
        this.categoryPresenterFactory = DoubleCheck.provider(new RepositoryProvider(appComponentImpl.videoApiProvider, appComponentImpl.listingApiProvider));
        // Wraps the seeded activity so it can be passed where a provider is expected;
        // activityProvider, activityHolder and activityRef below all memoize this same instance.
        this.activity = InstanceFactory.create(categoryActivity);
        this.activityProvider = DoubleCheck.provider(this.activity);
        // Must come after categoryPresenterFactory and activityProvider are assigned, or the
        // factory would receive null providers.
        this.modelProvider = DoubleCheck.provider(new CategoryNavigatorFactory(this.categoryPresenterFactory, this.activityProvider));
        this.noOpProvider = DoubleCheck.provider(DialogProvider_Factory.create());
        this.activityHolder = DoubleCheck.provider(this.activity);
        this.activityRef = DoubleCheck.provider(this.activity);
    }

    @Override
    public final void inject(Object obj) {
        CategoryActivity categoryActivity = (CategoryActivity) obj;
        // A new dispatching injector is built on each inject call rather than cached.
        categoryActivity.injector = createInjector();
        this.appComponent.appResourcesProvider.get();
        categoryActivity.schedulers = (Schedulers) this.appComponent.scheduledWorkProvider.get();
        // The same navigator comes back on every inject through this component, because
        // modelProvider is a DoubleCheck.
        categoryActivity.navigator = (CategoryNavigator) this.modelProvider.get();
    }

    public final DispatchingAndroidInjector<Object> createInjector() {
        // Sized for the 15 entries below: the 14 activity builders from the app component and the
        // CategoryListFragment builder.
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
        // The only fragment key here, so CategoryListFragment instances are routed to a builder
        // tied to this component.
        builder.put(CategoryListFragment.class, this.fragmentBuilderProvider);
        // buildOrThrow throws IllegalArgumentException on a duplicate class key; the empty second
        // map means no string-keyed builders, so only the classes listed above can be injected
        // through the result.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
