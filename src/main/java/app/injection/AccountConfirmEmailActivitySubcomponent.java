/*
 * Holds only the app component, and every dependency is pulled from it when inject runs, not at
 * construction.
 */
package app.injection;

import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;

import analytics2.BrazeTracker;
import dagger.android.AndroidInjector;

/**
 * Injects the email confirmation screen (AccountConfirmEmailActivity): the user data it stores
 * the confirmed account in, and Braze for the confirmation events.
 */
public final class AccountConfirmEmailActivitySubcomponent implements AndroidInjector<AccountConfirmEmailActivity> {
    public final AppComponentImpl appComponent;

    public AccountConfirmEmailActivitySubcomponent(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(AccountConfirmEmailActivity instance) {
        // Both fields are set on each inject call. The Braze value is cast, so the provider must
        // yield a BrazeTracker or the call throws ClassCastException.
        instance.userModelRepo = appComponent.buildSyncManager();
        instance.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();
    }
}
