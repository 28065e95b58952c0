package app.injection;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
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

import app.schedule.LoadingDialogHelperFactory;
import app.schedule.Schedulers;
import app.category.CategoryNavigator;
import app.category.RepositoryProvider;
import di.internal.DependencyProvider;
import di.internal.InstanceProvider;
import di.internal.ProviderCache;
import navigation.CategoryNavigatorFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for one CategoryActivity. It owns the builder provider for CategoryListFragment, and
 * the fragment subcomponents it creates receive this instance as their parent.
 */
public final class CategoryActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final CategoryActivitySubcomponentImpl self;
    public CategoryFragmentBuilderProvider fragmentBuilderProvider;
    public DependencyProvider categoryPresenterFactory;
    public InstanceProvider activity;
    public DependencyProvider activityProvider;
    public DependencyProvider modelProvider;
    public DependencyProvider noOpProvider;
    public DependencyProvider activityHolder;
    public DependencyProvider activityRef;

    /**
     * self and appComponent are assigned first, because fragmentBuilderProvider reads both from
     * this instance whenever it hands out builders.
     */
    public CategoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CategoryActivity categoryActivity) {
        this.self = this;
        this.appComponent = appComponentImpl;
        this.fragmentBuilderProvider = new CategoryFragmentBuilderProvider(this);
        this.categoryPresenterFactory = ProviderCache.memoize(new RepositoryProvider(appComponentImpl.contentServiceProvider, appComponentImpl.categoryServiceProvider));
        this.activity = InstanceProvider.of(categoryActivity);
        this.activityProvider = ProviderCache.memoize(this.activity);
        // Needs categoryPresenterFactory and activityProvider, both assigned above. Moving this
        // line earlier would pass null into CategoryNavigatorFactory.
        this.modelProvider = ProviderCache.memoize(new CategoryNavigatorFactory(this.categoryPresenterFactory, this.activityProvider));
        this.noOpProvider = ProviderCache.memoizeOnce(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
        this.activityHolder = ProviderCache.memoize(this.activity);
        this.activityRef = ProviderCache.memoize(this.activity);
    }

    @Override
    public final void inject(Object obj) {
        // Any other type fails here with ClassCastException, before any field is written.
        CategoryActivity categoryActivity = (CategoryActivity) obj;
        // The injector is set first and is rebuilt on every call.
        categoryActivity.injector = createInjector();
        this.appComponent.appResourcesProvider.get();
        categoryActivity.schedulers = (Schedulers) this.appComponent.schedulersProvider.get();
        categoryActivity.navigator = (CategoryNavigator) this.modelProvider.get();
    }

    /**
     * The app component supplies 14 activity builders and this instance adds the
     * CategoryListFragment builder: 14 + 1 = 15 entries, matching the expected size. No other
     * fragment is in the map, so this injector cannot inject any other fragment.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put(SplashActivity.class, this.appComponent.splashBuilderProvider);
        builder.put(MainActivity.class, this.appComponent.mainBuilderProvider);
        builder.put(MvpdPickerActivity.class, this.appComponent.mvpdPickerBuilderProvider);
        builder.put(AuthenticationActivity.class, this.appComponent.authenticationBuilderProvider);
        builder.put(FavoritesActivity.class, this.appComponent.favoritesBuilderProvider);
        builder.put(ManageAccountActivity.class, this.appComponent.manageAccountBuilderProvider);
        builder.put(ManageTVProviderActivity.class, this.appComponent.manageTVProviderBuilderProvider);
        builder.put(BitmovinPlayerActivity.class, this.appComponent.bitmovinPlayerBuilderProvider);
        builder.put(AccountSignInOrUpActivity.class, this.appComponent.accountSignInOrUpBuilderProvider);
        builder.put(AccountConfirmEmailActivity.class, this.appComponent.accountConfirmEmailBuilderProvider);
        builder.put(CategoryActivity.class, this.appComponent.categoryBuilderProvider);
        builder.put(AccountActivity.class, this.appComponent.accountBuilderProvider);
        builder.put(SearchableActivity.class, this.appComponent.searchableBuilderProvider);
        builder.put(ThirdCardTransitionActivity.class, this.appComponent.thirdCardTransitionBuilderProvider);
        builder.put(CategoryListFragment.class, this.fragmentBuilderProvider);
        // Only class keys are used; the string-keyed map is empty.
        return new DispatchingAndroidInjector<>(builder.build(true), RegularImmutableMap.EMPTY);
    }
}
