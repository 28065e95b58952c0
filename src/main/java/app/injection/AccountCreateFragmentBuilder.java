/*
 * The sign-up fragment's injector takes two steps: seedInstance records the fragment, then build
 * checks it and returns a lambda that fills fields on whatever instance it is given. Dependencies
 * come from both the app component and the sign-in-or-up activity component.
 */
package app.injection;

import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;
import app.auth.ui.AccountCreateFragment;
import app.injection4.AccountCreateFragmentSubcomponent;
import app.settings.AppPreferences;
import app.account.contract.AccountCreateInteractor;
import app.account.contract.AccountCreatePresenter;
import app.account.contract.AccountCreateRouter;
import app.auth.dtc.DtcAuthManager;
import app.user.repository.UserModelRepo;
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity;
import com.brideria.nesnplayer.providers.DialogProvider;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Collects the sign-up page (AccountCreateFragment) of the sign-in-or-up screen and builds its
 * injector: the screen's fragment injector and progress dialog, Firebase and Braze, and the
 * preferences it keeps the new account's email in.
 */
public final class AccountCreateFragmentBuilder extends AccountCreateFragmentSubcomponent {
    public final AppComponentImpl appComponent;
    public final AccountSignInOrUpComponent activitySubcomponent;
    public AccountCreateFragment fragment;

    public AccountCreateFragmentBuilder(AppComponentImpl appComponent, AccountSignInOrUpComponent activitySubcomponent) {
        this.appComponent = appComponent;
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public void seedInstance(AccountCreateFragment instance) {
        // A null fragment throws NullPointerException here, not later in build.
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<AccountCreateFragment> build() {
        // Throws IllegalStateException when seedInstance never ran. The seeded fragment is not
        // used past this check.
        Preconditions.checkBuilderRequirement(this.fragment, AccountCreateFragment.class);
        return instance -> {
            instance.injector = activitySubcomponent.buildInjectorMap();
            instance.setLoadingHelper((DialogProvider) activitySubcomponent.configProvider.get());
            instance.setAnalyticsTracker((FirebaseTracker) appComponent.screenTrackerProvider.get());
            instance.setAnalyticsSink((BrazeTracker) appComponent.notificationHelperProvider.get());
            // The preferences field is set before the presenter is built because the presenter
            // constructor reads it back from the instance. If this line moved later, the presenter
            // would get whatever the field held before.
            instance.preferencesProvider = (AppPreferences) appComponent.appPreferencesProvider.get();
            // One activity instance serves both as the presenter's first argument and as the
            // router's target.
            AccountSignInOrUpActivity activity = (AccountSignInOrUpActivity) activitySubcomponent.activityProvider.get();
            instance.presenter = new AccountCreatePresenter(activity, instance.preferencesProvider,
                    (UserModelRepo) appComponent.userModelRepoFactory.get(), (BrazeTracker) appComponent.notificationHelperProvider.get(),
                    new AccountCreateRouter(activity), new AccountCreateInteractor((DtcAuthManager) appComponent.userRepositoryProvider.get()));
        };
    }
}
