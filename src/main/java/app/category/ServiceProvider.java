/*
 * Builds either a CategoryInteractor or a team fragment from three wrapped providers, with kind
 * choosing the branch. Each branch calls all three providers once, in order, and casts their
 * results, so the providers must match the types that branch expects.
 */
package app.category;

import app.auth.dtc.DtcAuthManager;
import landing.LandingRepository;
import app.network.VideoApi;
import app.settings.AppPreferences;
import app.team.TeamPageFragment;
import app.team.TeamListFragment;
import javax.inject.Provider;

import java.util.List;

/**
 * The kind value decides what get() builds. Zero gives a CategoryInteractor, two a TeamListFragment
 * and any other value a TeamPageFragment.
 */
public final class ServiceProvider implements Provider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ServiceProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // The auth manager goes in through the constructor, while the video API is
                // assigned afterwards as a field.
                CategoryInteractor instance = new CategoryInteractor((DtcAuthManager) this.firstProvider.get());
                instance.videoApi = (VideoApi) this.secondProvider.get();
                AppPreferences unusedPreferences = (AppPreferences) this.thirdProvider.get();
                return instance;
            }
            default: {
                // Both fragment types are held as an app.landing2.LandingRepository so they share
                // the three fields set below; for example kind 2 gives a TeamListFragment, while
                // kind 1 or 5 gives a TeamPageFragment.
                app.landing2.LandingRepository instance = this.kind == 2 ? new TeamListFragment() : new TeamPageFragment();
                instance.dtcAuth = (DtcAuthManager) this.firstProvider.get();
                instance.landingApi = (LandingRepository) this.secondProvider.get();
                // The raw List cast does not check the element type of the third provider's
                // result.
                instance.tvProviders = (List) this.thirdProvider.get();
                return instance;
            }
        }
    }
}
