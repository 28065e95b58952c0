/*
 * Returns a new MvpdPickerActivitySubcomponentBuilder on every get() call, bound to the app
 * component's self reference, so each picker activity gets its own builder.
 */
package app.injection;

import javax.inject.Provider;

public final class MvpdPickerActivityProvider implements Provider {
    public final AppComponentImpl appComponent;

    public MvpdPickerActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new MvpdPickerActivitySubcomponentBuilder(this.appComponent.self);
    }
}
