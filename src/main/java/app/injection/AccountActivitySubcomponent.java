/*
 * Injects an AccountActivity. The constructor builds the account-scoped providers from the app
 * component's shared providers and from the activity itself. inject then reads those providers and
 * the app-wide ones into the activity's fields. Every provider created here is wrapped in
 * DoubleCheck, so each yields one instance for the life of this subcomponent.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.auth.ui.AccountNavigator;
import app.auth.ui.AccountPresenter;
import account.MainPresenterFactory;
import com.brideria.nesnplayer.ui.main.account.AccountActivity;
import app.config2.AppConfig;
import core.CoreFactory;
import dagger.android.AndroidInjector;
import account.PairedFactory;
import analytics2.FirebaseTracker;

public final class AccountActivitySubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public Provider accountInteractorProvider;

    public Provider activityBinding;

    public Provider activityProvider;

    public Provider accountNavigatorProvider;

    public Provider activityContextProvider;

    public Provider presenterProvider;

    public AccountActivitySubcomponent(AppComponentImpl appComponent, AccountActivity activity) {
        this.appComponent = appComponent;
        // The interactor combines the app-wide user repository and account API. It is created once
        // per subcomponent.
        this.accountInteractorProvider = DoubleCheck.provider(new PairedFactory(appComponent.userRepositoryProvider, appComponent.accountApiProvider));
        // Binds the very activity passed in. activityProvider and activityContextProvider both
        // wrap this same binding, so the presenter receives the same activity twice: once as
        // activity and once as context.
        this.activityBinding = InstanceFactory.create(activity);
        this.activityProvider = DoubleCheck.provider(this.activityBinding);
        // Navigator made from the activity binding. The same memoized instance goes to the
        // presenter and to activity.navigator in inject.
        this.accountNavigatorProvider = DoubleCheck.provider(new CoreFactory(this.activityBinding, 1));
        this.activityContextProvider = DoubleCheck.provider(this.activityBinding);
        // The presenter factory captures the provider references it is given at this point. The
        // three account-scoped providers above must therefore be assigned before this line, or it
        // would hold nulls.
        this.presenterProvider = DoubleCheck.provider(new MainPresenterFactory(this.accountInteractorProvider, this.activityProvider, this.accountNavigatorProvider, appComponent.sessionStateProvider, appComponent.tvProviderInfoRepoProvider, this.activityContextProvider, appComponent.appPreferencesProvider));
    }

    @Override
    public final void inject(Object instance) {
        AccountActivity activity = (AccountActivity) instance;
        // Presenter and navigator come from memoized providers, so a second inject call hands over
        // the same instances.
        activity.presenter = (AccountPresenter) this.presenterProvider.get();
        activity.navigator = (AccountNavigator) this.accountNavigatorProvider.get();
        AppConfig config = (AppConfig) this.appComponent.apiConfigProvider.get();
        // The app-wide screen tracker, cast here to FirebaseTracker.
        activity.analytics = (FirebaseTracker) this.appComponent.screenTrackerProvider.get();
    }
}
