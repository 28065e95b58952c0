/*
 * get never reuses a builder, so one fragment's seeded instance cannot carry into another's
 * injector. Both components come from moduleComponent.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh builder of the NewsFragment injector on every get, bound to this main screen's
 * component.
 */
public final class NewsFragmentBuilderProvider implements Provider {
    public final MainActivitySubcomponentImpl moduleComponent;

    public NewsFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
        this.moduleComponent = moduleComponent;
    }

    @Override
    public final Object get() {
        return new NewsFragmentSubcomponentImpl.Builder(moduleComponent.appComponent, moduleComponent.self);
    }
}
