/*
 * Returns a new SplashActivitySubcomponentBuilder on every get() call, bound to the app
 * component's self reference, so builders are never reused.
 */
package app.injection;

import javax.inject.Provider;

public final class SplashActivityProvider implements Provider {
    public final AppComponentImpl appComponent;

    public SplashActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new SplashActivitySubcomponentBuilder(this.appComponent.self);
    }
}
