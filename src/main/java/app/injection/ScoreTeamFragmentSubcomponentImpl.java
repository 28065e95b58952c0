/*
 * Builds the injector for ScoreTeamFragment. A seeded Builder creates the subcomponent, which
 * wires memoized view, interactor, router and presenter providers and a members injector that
 * inject() applies to the fragment. Unlike the other score pages, the interactor and router
 * factories here take no dependencies. The presenter needs only the main screen's session provider
 * besides its own three providers.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreTeamFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamRouter_Factory;

/**
 * Injects a team's page of the scores tab (ScoreTeamFragment, which holds the team's scores,
 * standings and stats tabs).
 */
public final class ScoreTeamFragmentSubcomponentImpl implements ScoreTeamFragmentSubcomponent {
    private final MembersInjector<ScoreTeamFragment> membersInjector;

    public ScoreTeamFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, ScoreTeamFragment fragment) {
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Both factories take no arguments, but DoubleCheck still keeps one instance of each for
        // the lifetime of this subcomponent.
        Provider interactor = DoubleCheck.provider(ScoreTeamInteractor_Factory.create());
        Provider router = DoubleCheck.provider(ScoreTeamRouter_Factory.create());
        Provider presenter = DoubleCheck.provider(ScoreTeamPresenter_Factory.create(interactor, view, router, mainComponent.sessionProvider));
        // The fragment receives the main screen's fragment injector, the app resources, the
        // noOpProvider, the presenter and the analytics provider.
        this.membersInjector = ScoreTeamFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter, appComponent.analyticsProvider);
    }

    @Override
    public void inject(ScoreTeamFragment fragment) {
        // Injects whichever fragment is passed in, while the presenter's view is always the
        // fragment seeded into the builder.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the ScoreTeamFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends ScoreTeamFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private ScoreTeamFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(ScoreTeamFragment fragment) {
            // A null fragment throws NullPointerException here.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<ScoreTeamFragment> build() {
            // Throws IllegalStateException if no fragment was seeded; the seeded fragment becomes
            // the view provider's instance.
            Preconditions.checkBuilderRequirement(fragment, ScoreTeamFragment.class);
            return new ScoreTeamFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
