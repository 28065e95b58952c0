/*
 * seedInstance records the log-in activity, and build turns it into an injector that sets only the
 * user data field.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountLoginSubComponent;
import dagger.android.AndroidInjector;

/**
 * Builds the injector of the log-in screen (AccountLoginActivity): the user data that a signed-in
 * account is stored in.
 */
public final class AccountLoginActivitySubcomponentBuilder extends AccountLoginSubComponent.Builder {
    public AccountLoginActivity activity;

    public final AppComponentImpl appComponent;

    public AccountLoginActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was skipped. Past this check the seeded
        // activity is not used, and the lambda fills whichever instance it receives.
        Preconditions.checkBuilderRequirement(this.activity, AccountLoginActivity.class);
        return (AccountLoginSubComponent) instance -> instance.userRepo = appComponent.buildSyncManager();
    }

    @Override
    public final void seedInstance(AccountLoginActivity instance) {
        // requireNonNull throws NullPointerException on a null activity.
        this.activity = Objects.requireNonNull(instance);
    }
}
