/*
 * Creates a fresh NonPremiumMvpdFragmentSubcomponentBuilder on every get(), passing the picker
 * subcomponent's appComponent and self. MvpdPickerActivitySubcomponent.injector() registers this
 * provider under NonPremiumMvpdFragment.
 */
package app.injection;

import javax.inject.Provider;

public final class MvpdPickerFragmentProvider implements Provider {
    public final MvpdPickerActivitySubcomponent subcomponent;

    public MvpdPickerFragmentProvider(MvpdPickerActivitySubcomponent mvpdPickerActivitySubcomponent) {
        this.subcomponent = mvpdPickerActivitySubcomponent;
    }

    @Override
    public final Object get() {
        MvpdPickerActivitySubcomponent mvpdPickerActivitySubcomponent = this.subcomponent;
        return new NonPremiumMvpdFragmentSubcomponentBuilder(mvpdPickerActivitySubcomponent.appComponent, mvpdPickerActivitySubcomponent.self);
    }
}
