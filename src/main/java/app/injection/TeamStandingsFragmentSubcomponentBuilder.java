/*
 * Captures the TeamStandingsFragment to inject and creates a TeamStandingsFragmentSubcomponent
 * that also receives the app component, the main activity subcomponent and the
 * ContainerFragmentSubcomponent passed to the constructor. The three enclosing graphs are fixed
 * per builder, while the fragment is seeded later, so build must follow seedInstance.
 */
package app.injection;

import dagger.internal.Preconditions;

import containerbindings.TeamStandingsFragmentInjectorBuilder;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.scores.standings.TeamStandingsFragment;

public final class TeamStandingsFragmentSubcomponentBuilder extends TeamStandingsFragmentInjectorBuilder {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parent;

    public final ContainerFragmentSubcomponent providerSubcomponent;

    public TeamStandingsFragment fragment;

    public TeamStandingsFragmentSubcomponentBuilder(
            AppComponentImpl appComponent,
            MainActivitySubcomponentImpl parent,
            ContainerFragmentSubcomponent providerSubcomponent) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.providerSubcomponent = providerSubcomponent;
    }

    @Override
    public final void seedInstance(Object instance) {
        // Casts from Object: a wrong type throws ClassCastException and null throws
        // NullPointerException.
        this.fragment = Objects.requireNonNull((TeamStandingsFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called.
        Preconditions.checkBuilderRequirement(fragment, TeamStandingsFragment.class);

        return new TeamStandingsFragmentSubcomponent(appComponent, parent, providerSubcomponent, fragment);
    }
}
