/*
 * Binds a TeamScoresFragment and then creates its TeamScoresFragmentInjector, passing along the
 * app component, the main-activity subcomponent and the ActivityInjectorComponent parent. bind
 * must run before createSubcomponent so that the fragment field is set.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import preconditions.Checks;
import di.injector.builders.FragmentInjectorBuilder;
import app.scores2.TeamScoresFragment;

public final class TeamScoresFragmentBuilder extends FragmentInjectorBuilder {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final ActivityInjectorComponent activitySubcomponent;

  public TeamScoresFragment fragment;

  public TeamScoresFragmentBuilder(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      ActivityInjectorComponent activityInjectorBuilder) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.activitySubcomponent = activityInjectorBuilder;
  }

  @Override
  public final AndroidInjector createSubcomponent() {
    Checks.checkBuilderRequirement(TeamScoresFragment.class, fragment);
    // The injector takes the parent ActivityInjectorComponent so that the fragment's dispatching
    // injector comes from that parent's map.
    return new TeamScoresFragmentInjector(appComponent, moduleComponent, activitySubcomponent, fragment);
  }

  @Override
  public final void bind(Object o) {
    // bind takes Object, so an argument that is not a TeamScoresFragment throws ClassCastException
    // here. A null argument throws NullPointerException on the next line.
    TeamScoresFragment instance = (TeamScoresFragment) o;
    this.fragment = Objects.requireNonNull(instance);
  }
}
