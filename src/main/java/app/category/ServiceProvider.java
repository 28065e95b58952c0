package app.category;

import app.auth.dtc.DtcAuthManager;
import landing.LandingRepository;
import app.network.VideoApi;
import app.settings.AppPreferences;
import app.team.DorneToFragment;
import app.team.TeamListFragment;
import javax.inject.Provider;

import java.util.List;

/**
 * The kind value decides what get() builds. Zero gives a CategoryInteractor, two a TeamListFragment
 * and any other value a DorneToFragment.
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
        int k1 = this.kind;
        Provider l3 = this.thirdProvider;
        Provider l2 = this.secondProvider;
        Provider l1 = this.firstProvider;
        switch (k1) {
            case 0: {
                // Each case casts the providers to different types, so the constructor arguments
                // must be in the order the chosen kind expects.
                Object obj1 = (DtcAuthManager) l1.get();
                CategoryInteractor instance = new CategoryInteractor((DtcAuthManager) obj1);
                VideoApi obj2 = (VideoApi) l2.get();
                instance.videoApi = obj2;
                obj1 = (AppPreferences) l3.get();
                return instance;
            }
            default: {
                // For this case the providers must yield, in order, the auth manager, the landing
                // repository and the TV provider list.
                app.landing2.LandingRepository instance = k1 == 2 ? new TeamListFragment() : new DorneToFragment();
                Object obj1 = (DtcAuthManager) l1.get();
                instance.dtcAuth = (DtcAuthManager) obj1;
                obj1 = (LandingRepository) l2.get();
                instance.landingApi = (LandingRepository) obj1;
                obj1 = (List) l3.get();
                instance.tvProviders = (List) obj1;
                return instance;
            }
        }
    }
}
