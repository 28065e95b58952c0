/*
 * Makes a new CategoryFragmentSubcomponentBuilder per get call, giving it both the app component
 * and the owning category activity component, so fragment injection can reach that activity's own
 * providers.
 */
package app.injection;

import javax.inject.Provider;


public final class CategoryFragmentBuilderProvider implements Provider {
    public final CategoryActivitySubcomponentImpl parentComponent;

    public CategoryFragmentBuilderProvider(CategoryActivitySubcomponentImpl categoryActivitySubcomponentImpl) {
        this.parentComponent = categoryActivitySubcomponentImpl;
    }

    @Override
    public final Object get() {
        return new CategoryFragmentSubcomponentBuilder(this.parentComponent.appComponent, this.parentComponent.self);
    }
}
