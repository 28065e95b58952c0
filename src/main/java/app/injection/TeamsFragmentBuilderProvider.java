/*
 * Supplies a new TeamsFragmentSubcomponentBuilder on every get call, bound to the main-activity
 * subcomponent and its app component.
 */
package app.injection;

import javax.inject.Provider;


public final class TeamsFragmentBuilderProvider implements Provider {
  public final MainActivitySubcomponentImpl moduleComponent;

  public TeamsFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // The builder keeps the subcomponent so that child team injectors can reach its providers.
    return new TeamsFragmentSubcomponentBuilder(moduleComponent.appComponent, moduleComponent.self);
  }
}
