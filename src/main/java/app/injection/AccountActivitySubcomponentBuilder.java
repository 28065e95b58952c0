/*
 * Builder that holds the AccountActivity given to seedInstance and, in build, creates an
 * AccountActivitySubcomponent for it over the app component. seedInstance has to run before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import com.brideria.nesnplayer.ui.main.account.AccountActivity;
import dagger.android.AndroidInjector;

public final class AccountActivitySubcomponentBuilder extends app.injection3.AccountActivityInjectorBuilder {
    public AccountActivity activity;

    public final AppComponentImpl appComponent;

    public AccountActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called, so no subcomponent is
        // built without an activity.
        Preconditions.checkBuilderRequirement(this.activity, AccountActivity.class);
        return new AccountActivitySubcomponent(appComponent, activity);
    }

    @Override
    public final void seedInstance(AccountActivity activity) {
        // A null activity fails here, at seeding, rather than later in build.
        Objects.requireNonNull(activity);
        this.activity = activity;
    }
}
