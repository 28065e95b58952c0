/*
 * Supplies a new TeamStandingsFragmentBuilder on every get call, passing the app component, the
 * main-activity subcomponent and the ActivityInjectorComponent itself from the component it was
 * made with.
 */
package app.injection;

import javax.inject.Provider;


public final class TeamStandingsFragmentBuilderProvider implements Provider {
  public final ActivityInjectorComponent moduleComponent;

  public TeamStandingsFragmentBuilderProvider(ActivityInjectorComponent moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // moduleComponent here is the ActivityInjectorComponent, and moduleComponent.moduleComponent
    // is its main-activity subcomponent.
    return new TeamStandingsFragmentBuilder(moduleComponent.appComponent, moduleComponent.moduleComponent, moduleComponent.self);
  }
}
