/*
 * Builder for TeamFragment injectors under the main activity and teams fragment subcomponents.
 * seedInstance stores the fragment. build checks that it is set and passes it, with the three
 * parent components, to a new TeamFragmentSubcomponent.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import dagger.android.AndroidInjector;
import teambindings.TeamFragmentInjectorBuilder;
import teams.TeamFragment;

public final class TeamFragmentSubcomponentBuilder extends TeamFragmentInjectorBuilder {
    public TeamFragment fragment;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponent;

    public final TeamsFragmentSubcomponent parentComponent;

    public TeamFragmentSubcomponentBuilder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, TeamsFragmentSubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(this.fragment, TeamFragment.class);
        return new TeamFragmentSubcomponent(appComponent, mainActivitySubcomponent, parentComponent, fragment);
    }

    @Override
    public final void seedInstance(Object instance) {
        // The Object parameter is cast before the null check. A non-TeamFragment therefore throws
        // ClassCastException, while a null passes the cast and fails in requireNonNull.
        TeamFragment fragment = (TeamFragment) instance;
        Objects.requireNonNull(fragment);
        this.fragment = fragment;
    }
}
