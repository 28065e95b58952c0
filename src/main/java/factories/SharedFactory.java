/*
 * One Dagger factory class serves two bindings, and the constructor used decides which one. The
 * two-argument constructor sets the index to -1, and get then builds a preferences store from the
 * Application. The three-argument constructor stores two providers and an index; any index of 0 or
 * more makes get build a repository from those two providers. Every get call builds a new object.
 */
package factories;

import android.app.Application;

import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import javax.inject.Provider;

import app.network.VideoApiClient;
import dagger.internal.Factory;
import landing.LandingApi;
import landing.LandingRepository;
import modules.TvProviderInfoRepoModule;

/**
 * Two bindings of the graph under one factory class: with the TV-provider module and the
 * Application it gives the preferences store of the older screens (PreferencesProvider); with
 * the team pages' API and the video catalogue client (index 0) it gives the team pages'
 * repository (LandingRepository).
 */
public final class SharedFactory implements Factory<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    /**
     * A negative index selects the preferences store; an index of 0 or more selects the
     * repository.
     */
    private final int index;

    public SharedFactory(TvProviderInfoRepoModule module, Provider<Application> applicationProvider) {
        this.first = applicationProvider;
        // second stays null here because the preferences branch reads only first.
        this.second = null;
        this.index = -1;
    }

    public SharedFactory(Provider<?> first, Provider<?> second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        if (index < 0) {
            // A fixed string is passed along with the Application.
            return new PreferencesProvider((Application) first.get(), "4.6");
        }
        // The first provider must yield a LandingApi and the second a VideoApiClient. If the
        // providers were passed in the other order, the casts throw ClassCastException.
        return new LandingRepository((LandingApi) first.get(), (VideoApiClient) second.get());
    }
}
