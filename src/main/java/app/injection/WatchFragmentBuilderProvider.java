/*
 * Supplies a new WatchFragmentSubcomponentImpl.Builder on every get call, bound to the
 * main-activity subcomponent and its app component.
 */
package app.injection;

import javax.inject.Provider;


public final class WatchFragmentBuilderProvider implements Provider {
  public final MainActivitySubcomponentImpl moduleComponent;

  public WatchFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // A new builder per call means no fragment instance carries over between lookups.
    return new WatchFragmentSubcomponentImpl.Builder(moduleComponent.appComponent, moduleComponent.self);
  }
}
