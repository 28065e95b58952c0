/*
 * Supplies a new BetsFragmentBuilder on every get call, bound to the main-activity subcomponent
 * and its app component.
 */
package app.injection;

import javax.inject.Provider;


public final class BetsFragmentBuilderProvider implements Provider {
  public final MainActivitySubcomponentImpl moduleComponent;

  public BetsFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // The builder keeps both references so the injector it builds can read the subcomponent's
    // providers.
    return new BetsFragmentBuilder(moduleComponent.appComponent, moduleComponent.self);
  }
}
