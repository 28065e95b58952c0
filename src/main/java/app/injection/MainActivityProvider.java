/*
 * Returns a new MainActivitySubcomponentBuilder on every get() call, bound to the app component's
 * self reference, so builders are never reused.
 */
package app.injection;

import javax.inject.Provider;

public final class MainActivityProvider implements Provider {
    public final AppComponentImpl appComponent;

    public MainActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new MainActivitySubcomponentBuilder(this.appComponent.self);
    }
}
