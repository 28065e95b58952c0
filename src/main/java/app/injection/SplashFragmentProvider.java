/*
 * Supplies a fresh SplashFragmentSubcomponentBuilder per get(), passing the app component and the
 * splash activity subcomponent's self reference as parent. SplashActivitySubcomponent.injector()
 * maps SplashFragment to this provider.
 */
package app.injection;

import javax.inject.Provider;

public final class SplashFragmentProvider implements Provider {
    public final SplashActivitySubcomponent subcomponent;

    public SplashFragmentProvider(SplashActivitySubcomponent splashActivitySubcomponent) {
        this.subcomponent = splashActivitySubcomponent;
    }

    @Override
    public final Object get() {
        SplashActivitySubcomponent splashActivitySubcomponent = this.subcomponent;
        return new SplashFragmentSubcomponentBuilder(splashActivitySubcomponent.appComponent, splashActivitySubcomponent.self);
    }
}
