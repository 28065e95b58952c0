/*
 * Constructs a CastSessionManager from the Application the graph supplies.
 */
package app.injection;

import android.app.Application;

import com.brideria.nesnplayer.ui.main.media.CastSessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the app's one CastSessionManager (the graph memoizes it) on the application context.
 */
public final class CastSessionManagerFactory implements Factory<CastSessionManager> {
    private final Provider<Application> applicationProvider;

    public CastSessionManagerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CastSessionManager get() {
        // Each get builds a new manager, so a single shared instance depends on the graph wrapping
        // this factory.
        return new CastSessionManager(applicationProvider.get());
    }
}
