/*
 * Holds a TeamShelvesFragment and builds a TeamShelvesFragmentInjector for it under a
 * TeamsFragmentSubcomponent parent, so seedInstance must come before build.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import dagger.internal.Preconditions;
import app.team.TeamShelvesFragment;
import app.ui3.InjectedActivity;

public final class TeamShelvesFragmentBuilder extends InjectedActivity {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final TeamsFragmentSubcomponent parentSubcomponent;

  public TeamShelvesFragment fragment;

  public TeamShelvesFragmentBuilder(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      TeamsFragmentSubcomponent parentSubcomponentBuilder) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.parentSubcomponent = parentSubcomponentBuilder;
  }

  @Override
  public final AndroidInjector build() {
    // If build runs before seedInstance, this throws IllegalStateException naming
    // TeamShelvesFragment.
    Preconditions.checkBuilderRequirement(fragment, TeamShelvesFragment.class);
    // The parent is passed on so that the injector takes its dispatching map from
    // TeamsFragmentSubcomponent.
    return new TeamShelvesFragmentInjector(appComponent, moduleComponent, parentSubcomponent, fragment);
  }

  @Override
  public final void seedInstance(TeamShelvesFragment instance) {
    // A null instance fails here with NullPointerException.
    this.fragment = Objects.requireNonNull(instance);
  }
}
