/*
 * Supplies builders for the HomeFragmentSubcomponentImpl injector: every get() returns a new
 * builder wired to the app component and to the main activity component this provider holds.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh builder of the ScheduleFragment injector on every get, bound to this main screen's
 * component.
 */
public final class ScheduleFragmentBuilderProvider implements Provider {
    public final MainActivitySubcomponentImpl moduleComponent;

    public ScheduleFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
        this.moduleComponent = moduleComponent;
    }

    @Override
    public final Object get() {
        return new HomeFragmentSubcomponentImpl.Builder(moduleComponent.appComponent, moduleComponent.self);
    }
}
