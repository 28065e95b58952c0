/*
 * Builder for the authentication screen. seedInstance stores the activity, and build passes it
 * with the app component to a new AuthenticationActivityComponent. It extends the builder type
 * declared in AuthenticationActivitySubcomponent.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationActivitySubcomponent;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import dagger.android.AndroidInjector;

public final class AuthenticationActivitySubcomponentBuilder extends AuthenticationActivitySubcomponent.Builder {
    public AuthenticationActivity activity;

    public final AppComponentImpl appComponent;

    public AuthenticationActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if build is called before seedInstance.
        Preconditions.checkBuilderRequirement(this.activity, AuthenticationActivity.class);
        return new AuthenticationActivityComponent(appComponent, activity);
    }

    @Override
    public final void seedInstance(AuthenticationActivity activity) {
        // Null is rejected at seeding, so a seeded activity reaching build is never null.
        Objects.requireNonNull(activity);
        this.activity = activity;
    }
}
