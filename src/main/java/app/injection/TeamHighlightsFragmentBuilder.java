/*
 * Collects a TeamHighlightsFragment through seedInstance. In build(), it turns that fragment into
 * a TeamShelvesFragmentInjector together with the app, main activity and teams-page components it
 * was created with. TeamsFragmentSubcomponent makes a new builder for each request.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import java.util.Objects;
import app.team.TeamHighlightsFragment;
import app.ui3.InjectedFragment;

/**
 * Collects a TeamHighlightsFragment (the teams page's second team) for the team page injector.
 */
public final class TeamHighlightsFragmentBuilder extends InjectedFragment {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final TeamsFragmentSubcomponent parentSubcomponent;

  public TeamHighlightsFragment fragment;

  public TeamHighlightsFragmentBuilder(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      TeamsFragmentSubcomponent parentSubcomponent) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.parentSubcomponent = parentSubcomponent;
  }

  @Override
  public final AndroidInjector build() {
    // Throws IllegalStateException when build() is called before seedInstance.
    Preconditions.checkBuilderRequirement(fragment, TeamHighlightsFragment.class);
    return new TeamShelvesFragmentInjector(appComponent, moduleComponent, parentSubcomponent, fragment);
  }

  @Override
  public final void seedInstance(TeamHighlightsFragment instance) {
    // Objects.requireNonNull throws NullPointerException for a null fragment.
    this.fragment = Objects.requireNonNull(instance);
  }
}
