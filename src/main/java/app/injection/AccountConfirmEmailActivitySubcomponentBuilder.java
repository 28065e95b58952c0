/*
 * Builder for the confirm-email screen's injector. seedInstance stores the activity, and build
 * checks that it is present before creating the subcomponent. The stored activity is not passed
 * on; the subcomponent receives only the app component.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import dagger.android.AndroidInjector;

public final class AccountConfirmEmailActivitySubcomponentBuilder extends app.injection4.AccountConfirmEmailActivitySubcomponent {
    public AccountConfirmEmailActivity activity;

    public final AppComponentImpl appComponent;

    public AccountConfirmEmailActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when no activity was seeded.
        Preconditions.checkBuilderRequirement(this.activity, AccountConfirmEmailActivity.class);
        return new AccountConfirmEmailActivitySubcomponent(appComponent);
    }

    @Override
    public final void seedInstance(AccountConfirmEmailActivity activity) {
        // Rejects null with NullPointerException, so the check in build only fires when
        // seedInstance was skipped.
        Objects.requireNonNull(activity);
        this.activity = activity;
    }
}
