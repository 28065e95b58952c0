/*
 * Builds the injector for TeamScoreFragment. The Builder holds the seeded fragment, and build()
 * checks it and creates the subcomponent. The constructor chains memoized view, interactor and
 * router providers into the presenter provider and a members injector. inject() then sets the
 * fragment's fields from that injector, so all injections through one subcomponent share one
 * presenter.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.TeamScoreFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScorePresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreRouter_Factory;

/**
 * Injects a team's scores tab (TeamScoreFragment): its presenter over the scores client.
 */
public final class TeamScoreFragmentSubcomponentImpl implements TeamScoreFragmentSubcomponent {
    private final MembersInjector<TeamScoreFragment> membersInjector;

    public TeamScoreFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, TeamScoreFragment fragment) {
        // The seeded fragment becomes the presenter's view. The order matters because each later
        // provider is passed the earlier ones.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Unlike the other score pages, this interactor takes only the token API provider, not the
        // main activity.
        Provider interactor = DoubleCheck.provider(TeamScoreInteractor_Factory.create(appComponent.tokenApiProvider));
        Provider router = DoubleCheck.provider(TeamScoreRouter_Factory.create(mainComponent.activity));
        Provider presenter = DoubleCheck.provider(TeamScorePresenter_Factory.create(interactor, view, router, mainComponent.sessionProvider, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider));
        // No analytics provider is passed; the members are the fragment injector, the app
        // resources, the noOpProvider and the presenter.
        this.membersInjector = TeamScoreFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter);
    }

    @Override
    public void inject(TeamScoreFragment fragment) {
        // Calls the members injector built once in the constructor, so no new providers are
        // created per call.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the TeamScoreFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends TeamScoreFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private TeamScoreFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(TeamScoreFragment fragment) {
            // A null fragment throws NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<TeamScoreFragment> build() {
            // Throws IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(fragment, TeamScoreFragment.class);
            return new TeamScoreFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
