/*
 * Supplies a new ManageTVProviderFragmentSubcomponentBuilder on each get(), giving it the app
 * component and the owning activity subcomponent's self reference.
 * ManageTVProviderActivitySubcomponent.injector() registers this provider under
 * TVProviderFragment.
 */
package app.injection;

import javax.inject.Provider;

public final class ManageTVProviderFragmentProvider implements Provider {
    public final ManageTVProviderActivitySubcomponent subcomponent;

    public ManageTVProviderFragmentProvider(ManageTVProviderActivitySubcomponent manageTVProviderActivitySubcomponent) {
        this.subcomponent = manageTVProviderActivitySubcomponent;
    }

    @Override
    public final Object get() {
        ManageTVProviderActivitySubcomponent manageTVProviderActivitySubcomponent = this.subcomponent;
        return new ManageTVProviderFragmentSubcomponentBuilder(manageTVProviderActivitySubcomponent.appComponent, manageTVProviderActivitySubcomponent.self);
    }
}
