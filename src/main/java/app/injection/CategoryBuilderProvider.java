/*
 * Each get call returns a new CategoryActivitySubcomponentBuilder tied to the app component's self
 * reference, so every category activity gets its own builder.
 */
package app.injection;

import javax.inject.Provider;


public final class CategoryBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public CategoryBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new CategoryActivitySubcomponentBuilder(this.appComponent.self);
    }
}
