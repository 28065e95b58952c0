package app.injection;

import provision.ObjectProvider;

public final class CategoryFragmentBuilderProvider implements ObjectProvider {
    public final CategoryActivitySubcomponentImpl parentComponent;

    public CategoryFragmentBuilderProvider(CategoryActivitySubcomponentImpl categoryActivitySubcomponentImpl) {
        this.parentComponent = categoryActivitySubcomponentImpl;
    }

    /**
     * Passes the parent activity subcomponent along, so each new CategoryListFragment builder can
     * reach that activity's providers.
     */
    @Override
    public final Object get() {
        return new CategoryFragmentSubcomponentBuilder(this.parentComponent.appComponent, this.parentComponent.self);
    }
}
