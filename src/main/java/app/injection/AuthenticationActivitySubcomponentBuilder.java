package app.injection;

import java.util.Objects;

import authbindings.AuthenticationActivityInjectorBuilder;
import checks.BuilderChecks;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import dagger.android.AndroidInjector;

/**
 * Collects the AuthenticationActivity and creates its component.
 */
public final class AuthenticationActivitySubcomponentBuilder extends AuthenticationActivityInjectorBuilder {
    public AuthenticationActivity activity;

    public final AppComponentImpl appComponent;

    public AuthenticationActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Build fails unless an activity was seeded first.
        BuilderChecks.requireInstance(AuthenticationActivity.class, this.activity);
        return new AuthenticationActivityComponent(appComponent, activity);
    }

    @Override
    public final void seedInstance(Object instance) {
        AuthenticationActivity activity = (AuthenticationActivity) instance;
        // Rejects null so a seeded activity is always usable.
        Objects.requireNonNull(activity);
        this.activity = activity;
    }
}
