/*
 * Wires and injects one SignOutFragment. The constructor creates memoized providers for a sign-out
 * model, the fragment, a router built on the parent's activity provider, and a presenter that
 * combines them with the app-wide schedulers, preferences and cast session manager. inject then
 * fills the fragment from this presenter, from the parent activity component's injector and dialog
 * helper, and from app component providers.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.account.signout.SignOutFragment;
import app.account.signout.SignOutModelFactory;
import app.account.signout.SignOutPresenter;
import app.account.signout.SignOutPresenterFactory;
import app.account.signout.SignOutRouterFactory;
import com.brideria.nesnplayer.providers.DialogProvider;
import app.settings.AppPreferences;
import app.config2.AppConfig;
import com.brideria.nesnplayer.ui.main.account.api.AccountApi;
import analytics2.FirebaseTracker;
import dagger.android.AndroidInjector;

public final class ManageAccountFragmentSubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final ManageAccountActivitySubcomponentImpl parentComponent;
    public Provider presenterProvider;
    public Provider fragmentProvider;
    public Provider fragmentPresenterProvider;
    public Provider injectorProvider;

    public ManageAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ManageAccountActivitySubcomponentImpl manageAccountActivitySubcomponentImpl, SignOutFragment signOutFragment) {
        this.appComponent = appComponentImpl;
        this.parentComponent = manageAccountActivitySubcomponentImpl;
        // The AccountApi comes from a lambda: each get builds a new client whose base URL is read
        // from the app config at call time, not when this component is constructed.
        this.presenterProvider = DoubleCheck.provider(new SignOutModelFactory(appComponentImpl.userRepositoryProvider, manageAccountActivitySubcomponentImpl.activity, (Provider) () -> appComponentImpl.apiClientBuilderFactory.get().baseUrl(((AppConfig) appComponentImpl.apiConfigProvider.get()).getDtcBaseUrl()).build().create(AccountApi.class)));
        this.fragmentProvider = DoubleCheck.provider(InstanceFactory.create(signOutFragment));
        this.fragmentPresenterProvider = DoubleCheck.provider(new SignOutRouterFactory(manageAccountActivitySubcomponentImpl.activity));
        // Built last because it takes the three providers above as inputs.
        this.injectorProvider = DoubleCheck.provider(new SignOutPresenterFactory(this.presenterProvider, this.fragmentProvider, this.fragmentPresenterProvider, appComponentImpl.scheduledWorkProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.castSessionManagerProvider));
    }

    @Override
    public final void inject(Object obj) {
        SignOutFragment signOutFragment = (SignOutFragment) obj;
        // Uses the parent's injector, so objects this fragment injects are looked up in the
        // manage-account map.
        signOutFragment.setInjector(this.parentComponent.createInjector());
        this.appComponent.appResourcesProvider.get();
        // This is the same dialog helper instance that the parent activity component memoizes.
        signOutFragment.setLoadingHelper((DialogProvider) this.parentComponent.manageAccountNoOpProvider.get());
        signOutFragment.presenter = (SignOutPresenter) this.injectorProvider.get();
        signOutFragment.setUserSession((AppPreferences) this.appComponent.appPreferencesProvider.get());
        signOutFragment.setAppConfig((AppConfig) this.appComponent.apiConfigProvider.get());
        signOutFragment.setAnalytics((FirebaseTracker) this.appComponent.screenTrackerProvider.get());
    }
}
