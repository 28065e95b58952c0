/*
 * Creates a new ManageAccountFragmentSubcomponentBuilder on each get call, passing the app
 * component and the owning manage-account activity component so that a sign-out fragment is
 * injected with that activity's providers.
 */
package app.injection;

import javax.inject.Provider;


public final class ManageAccountFragmentBuilderProvider implements Provider {
    public final ManageAccountActivitySubcomponentImpl parentComponent;

    public ManageAccountFragmentBuilderProvider(ManageAccountActivitySubcomponentImpl manageAccountActivitySubcomponentImpl) {
        this.parentComponent = manageAccountActivitySubcomponentImpl;
    }

    @Override
    public final Object get() {
        return new ManageAccountFragmentSubcomponentBuilder(this.parentComponent.appComponent, this.parentComponent.self);
    }
}
