/*
 * Creates a new SplashSecondFragmentSubcomponent.Builder on every get(), passing the held activity
 * subcomponent's app component and its self reference, so each fragment gets its own builder.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new SplashSecondFragment builder bound to this activity subcomponent; the
 * splash pager creates that page beside SplashFragment.
 */
public final class SplashSecondFragmentProvider implements Provider {
    public final SplashActivitySubcomponent subcomponent;

    public SplashSecondFragmentProvider(SplashActivitySubcomponent splashActivitySubcomponent) {
        this.subcomponent = splashActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new SplashSecondFragmentSubcomponent.Builder(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
