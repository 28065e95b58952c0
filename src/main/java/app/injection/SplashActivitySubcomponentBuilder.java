/*
 * Receives the SplashActivity through seedInstance and, on build, constructs a
 * SplashActivitySubcomponent for it and the app component. build fails unless seedInstance ran
 * first.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public final class SplashActivitySubcomponentBuilder extends app.splash.SplashActivitySubcomponentBuilder {
    public final AppComponentImpl appComponent;
    public SplashActivity activity;

    @Override
    public final void seedInstance(SplashActivity splashActivity) {
        // getClass throws NullPointerException on a null activity.
        splashActivity.getClass();
        this.activity = splashActivity;
    }

    public SplashActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException while the activity is still null.
        Preconditions.checkBuilderRequirement(this.activity, SplashActivity.class);
        return new SplashActivitySubcomponent(this.appComponent, this.activity);
    }
}
