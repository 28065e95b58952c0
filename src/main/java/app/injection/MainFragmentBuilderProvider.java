/*
 * Supplies a new MainFragmentBuilder on every get call, bound to the main-activity subcomponent
 * and its app component.
 */
package app.injection;

import javax.inject.Provider;


public final class MainFragmentBuilderProvider implements Provider {
  public final MainActivitySubcomponentImpl moduleComponent;

  public MainFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // No builder is cached here, so each lookup starts a fresh builder.
    return new MainFragmentBuilder(moduleComponent.appComponent, moduleComponent.self);
  }
}
