/*
 * Collects one SplashFragment and builds its SplashFragmentSubcomponent, tied to the app component
 * and the parent SplashActivitySubcomponent given at construction. It overrides build and
 * seedInstance from app.splash.SplashFragmentSubcomponentBuilder, and seedInstance must run before
 * build.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment;

import dagger.android.AndroidInjector;

public final class SplashFragmentSubcomponentBuilder extends app.splash.SplashFragmentSubcomponentBuilder {
    public SplashFragment fragment;
    public final AppComponentImpl appComponent;
    public final SplashActivitySubcomponent parent;

    public SplashFragmentSubcomponentBuilder(AppComponentImpl appComponent, SplashActivitySubcomponent splashActivitySubcomponent) {
        this.appComponent = appComponent;
        this.parent = splashActivitySubcomponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException naming SplashFragment when no fragment has been seeded.
        Preconditions.checkBuilderRequirement(this.fragment, SplashFragment.class);
        return new SplashFragmentSubcomponent(this.appComponent, this.parent, this.fragment);
    }

    @Override
    public final void seedInstance(SplashFragment splashFragment) {
        // null check
        splashFragment.getClass();
        // A later seedInstance call replaces the stored fragment, and build() uses the latest one.
        this.fragment = splashFragment;
    }
}
