package app.injection;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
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

import app.account.signout.SignOutFragment;
import app.schedule.LoadingDialogHelperFactory;
import app.schedule.Schedulers;
import app.user.repository.ManageAccountPresenter;
import app.user.repository.ManageAccountPresenterFactory;
import di.internal.DependencyProvider;
import di.internal.InstanceProvider;
import di.internal.ProviderCache;
import ui.main.routing.ActivityDependencyFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for one ManageAccountActivity. ManageAccountFragmentSubcomponentImpl reads its activity
 * and manageAccountNoOpProvider fields, so SignOutFragment injection depends on both.
 */
public final class ManageAccountActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final ManageAccountActivitySubcomponentImpl self;
    public ManageAccountFragmentBuilderProvider fragmentBuilderProvider;
    public InstanceProvider activity;
    public DependencyProvider manageAccountPresenterProvider;
    public DependencyProvider activityFactory;
    public DependencyProvider manageAccountModelProvider;
    public DependencyProvider manageAccountNoOpProvider;

    public ManageAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ManageAccountActivity manageAccountActivity) {
        this.self = this;
        this.appComponent = appComponentImpl;
        this.fragmentBuilderProvider = new ManageAccountFragmentBuilderProvider(this);
        // Held in a local so the same InstanceProvider goes into the field and into
        // ActivityDependencyFactory on the next lines.
        InstanceProvider activityInstance = InstanceProvider.of(manageAccountActivity);
        this.activity = activityInstance;
        this.manageAccountPresenterProvider = ProviderCache.memoizeOnce(new ActivityDependencyFactory(activityInstance, 1));
        this.activityFactory = ProviderCache.memoize(this.activity);
        // Consumes manageAccountPresenterProvider and activityFactory, so both must be assigned
        // above this line.
        this.manageAccountModelProvider = ProviderCache.memoizeOnce(new ManageAccountPresenterFactory(this.manageAccountPresenterProvider, this.activityFactory));
        // SignOutFragment takes its loadingDialogHelper from this provider.
        this.manageAccountNoOpProvider = ProviderCache.memoizeOnce(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object obj) {
        ManageAccountActivity manageAccountActivity = (ManageAccountActivity) obj;
        // Rebuilt on every inject. SignOutFragment is given a separate map built by the same
        // method.
        manageAccountActivity.injector = createInjector();
        this.appComponent.appResourcesProvider.get();
        manageAccountActivity.schedulers = (Schedulers) this.appComponent.schedulersProvider.get();
        manageAccountActivity.presenter = (ManageAccountPresenter) this.manageAccountModelProvider.get();
        this.appComponent.appConfigProvider.get();
        this.appComponent.firebaseTrackerProvider.get();
    }

    /**
     * The app component supplies 14 activity builders and this instance adds the SignOutFragment
     * builder: 14 + 1 = 15 entries, the expected size. This map is also handed to SignOutFragment
     * as its own injector.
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
        builder.put(SignOutFragment.class, this.fragmentBuilderProvider);
        return new DispatchingAndroidInjector<>(builder.build(true), RegularImmutableMap.EMPTY);
    }
}
