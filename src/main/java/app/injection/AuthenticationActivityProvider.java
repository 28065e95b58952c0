/*
 * Returns a new AuthenticationActivitySubcomponentBuilder on every get() call. Each builder is
 * bound to the app component's self reference, so no builder state is shared between activities.
 */
package app.injection;

import javax.inject.Provider;

public final class AuthenticationActivityProvider implements Provider {
    public final AppComponentImpl appComponent;

    public AuthenticationActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new AuthenticationActivitySubcomponentBuilder(this.appComponent.self);
    }
}
