/*
 * Builds the injector for TeamStandingsFragment. The Builder is seeded with the fragment, and
 * build() checks the seed and creates the subcomponent. The constructor wires memoized view,
 * interactor, router and presenter providers into the members injector that inject() applies.
 * Besides its own three providers, the presenter receives the main screen's session provider and
 * the app's TV provider info and session state providers.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.TeamStandingsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsRouter_Factory;

/**
 * Injects a team's standings tab (TeamStandingsFragment): its presenter over the scores client.
 */
public final class TeamStandingsFragmentSubcomponentImpl implements TeamStandingsFragmentSubcomponent {
    private final MembersInjector<TeamStandingsFragment> membersInjector;

    public TeamStandingsFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, TeamStandingsFragment fragment) {
        // Wrapping the fragment in InstanceFactory lets it be passed as the presenter's view
        // provider. DoubleCheck keeps each provider to one instance per subcomponent.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(TeamStandingsInteractor_Factory.create(mainComponent.activity, appComponent.tokenApiProvider));
        // The router factory takes no arguments, unlike the score list and team score routers,
        // which take the main activity.
        Provider router = DoubleCheck.provider(TeamStandingsRouter_Factory.create());
        Provider presenter = DoubleCheck.provider(TeamStandingsPresenter_Factory.create(interactor, view, router, mainComponent.sessionProvider, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider));
        // The fragment gets the main screen's fragment injector, the app resources, the
        // noOpProvider and the presenter, without an analytics provider.
        this.membersInjector = TeamStandingsFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter);
    }

    @Override
    public void inject(TeamStandingsFragment fragment) {
        // Reuses the constructor's members injector, so repeated injection yields the same
        // presenter.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the TeamStandingsFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends TeamStandingsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private TeamStandingsFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(TeamStandingsFragment fragment) {
            // A null fragment throws NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<TeamStandingsFragment> build() {
            // Throws IllegalStateException if seedInstance was skipped.
            Preconditions.checkBuilderRequirement(fragment, TeamStandingsFragment.class);
            return new TeamStandingsFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
