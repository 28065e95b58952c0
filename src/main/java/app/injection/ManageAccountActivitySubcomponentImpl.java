/*
 * Holds the dependency graph for one ManageAccountActivity. The constructor builds memoized
 * providers for an activity-based dependency, the activity itself, a presenter made from both, and
 * a dialog helper. inject stores a new dispatching injector, the schedulers and that presenter on
 * the activity. The injector's map joins the app's activity builders with this component's builder
 * for SignOutFragment. The sign-out fragment component later reuses createInjector, the activity
 * provider and the dialog helper provider from here.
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
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountPresenter;
import app.user.repository.ManageAccountPresenterFactory;
import ui.main.routing.ActivityDependencyFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ManageAccountActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    /**
     * Reference to this instance; ManageAccountFragmentBuilderProvider hands it to each fragment
     * builder as the parent.
     */
    public final ManageAccountActivitySubcomponentImpl self;
    public ManageAccountFragmentBuilderProvider fragmentBuilderProvider;
    /**
     * ManageAccountFragmentSubcomponentImpl passes this field to SignOutModelFactory and
     * SignOutRouterFactory, so it is read from outside this class.
     */
    public Provider activity;
    public Provider manageAccountPresenterProvider;
    public Provider activityFactory;
    public Provider manageAccountModelProvider;
    /**
     * Memoized dialog helper; the sign-out fragment receives this same instance as its loading
     * helper.
     */
    public Provider manageAccountNoOpProvider;

    public ManageAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ManageAccountActivity manageAccountActivity) {
        this.self = this;
        this.appComponent = appComponentImpl;
        this.fragmentBuilderProvider = new ManageAccountFragmentBuilderProvider(this);
        // Held in a local so the same instance provider goes into the field and into
        // ActivityDependencyFactory on the next lines.
        Provider activityInstance = InstanceFactory.create(manageAccountActivity);
        this.activity = activityInstance;
        // Built before manageAccountModelProvider, which takes it as input.
        this.manageAccountPresenterProvider = DoubleCheck.provider(new ActivityDependencyFactory(activityInstance, 1));
        this.activityFactory = DoubleCheck.provider(this.activity);
        // Both inputs must already be assigned; reordering these lines would hand the factory null
        // providers.
        this.manageAccountModelProvider = DoubleCheck.provider(new ManageAccountPresenterFactory(this.manageAccountPresenterProvider, this.activityFactory));
        this.manageAccountNoOpProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public final void inject(Object obj) {
        ManageAccountActivity manageAccountActivity = (ManageAccountActivity) obj;
        // Rebuilt on every inject; the sign-out fragment calls createInjector again rather than
        // reusing this value.
        manageAccountActivity.injector = createInjector();
        this.appComponent.appResourcesProvider.get();
        manageAccountActivity.schedulers = (Schedulers) this.appComponent.scheduledWorkProvider.get();
        // Memoized, so repeated injects through this component give the same presenter.
        manageAccountActivity.presenter = (ManageAccountPresenter) this.manageAccountModelProvider.get();
        this.appComponent.apiConfigProvider.get();
        this.appComponent.screenTrackerProvider.get();
    }

    public final DispatchingAndroidInjector<Object> createInjector() {
        // Sized for the 15 entries below: 14 activity builders plus one fragment builder.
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
        // Routes SignOutFragment to a builder tied to this component, which lets the fragment
        // component read the fields above.
        builder.put(SignOutFragment.class, this.fragmentBuilderProvider);
        // Duplicate class keys make buildOrThrow throw IllegalArgumentException; no string-keyed
        // builders are registered.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
