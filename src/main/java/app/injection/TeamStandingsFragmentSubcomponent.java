/*
 * Builds the graph for one TeamStandingsFragment nested three levels deep: the app component, the
 * main activity parent and a ContainerFragmentSubcomponent. The constructor assigns the
 * interactor, fragment and standings module providers before the presenter factory, which takes
 * all three plus the parent's main dependency provider and two app-level providers. Injection sets
 * the child injector from the container graph, the screen state from the main activity graph and
 * the memoized presenter.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.android.AndroidInjector;
import modules.TeamStandingsModuleFactory;
import shared.ScreenState;
import standings.StandingsInteractorFactory;
import standings.StandingsPresenter;
import standings.StandingsPresenterFactory;
import app.scores.standings.TeamStandingsFragment;

public final class TeamStandingsFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parent;

    public final ContainerFragmentSubcomponent providerSubcomponent;

    public Provider interactorProvider;

    public Provider fragmentInstanceProvider;

    public Provider presenterProvider;

    public Provider standingsModuleProvider;

    public TeamStandingsFragmentSubcomponent(
            AppComponentImpl appComponent,
            MainActivitySubcomponentImpl parent,
            ContainerFragmentSubcomponent providerSubcomponent,
            TeamStandingsFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.providerSubcomponent = providerSubcomponent;
        this.interactorProvider = DoubleCheck.provider(new StandingsInteractorFactory(appComponent.standingsDependencyProvider));
        this.fragmentInstanceProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Combines the main activity with the container's dependency provider, so the module is
        // built from both enclosing graphs.
        this.standingsModuleProvider = DoubleCheck.provider(new TeamStandingsModuleFactory(parent.activity,providerSubcomponent.containerDependencyProvider));
        this.presenterProvider = DoubleCheck.provider(new StandingsPresenterFactory(interactorProvider, fragmentInstanceProvider, standingsModuleProvider, parent.mainDependencyProvider, appComponent.presenterDependencyProvider, appComponent.sharedServiceProvider));
    }

    @Override
    public final void inject(Object instance) {
        injectTeamStandingsFragment((TeamStandingsFragment) instance);
    }

    private TeamStandingsFragment injectTeamStandingsFragment(TeamStandingsFragment instance) {
        // Built by the container subcomponent rather than the main activity parent, so children of
        // this fragment are dispatched against the container graph.
        instance.androidInjector = providerSubcomponent.buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        instance.screenState = (ScreenState) parent.screenStateProvider.get();
        instance.presenter = (StandingsPresenter) presenterProvider.get();

        return instance;
    }
}
