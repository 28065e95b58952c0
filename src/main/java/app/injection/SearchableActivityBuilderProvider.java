package app.injection;

import provision.ObjectProvider;

public final class SearchableActivityBuilderProvider implements ObjectProvider {
    public final AppComponentImpl appComponent;

    public SearchableActivityBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    /**
     * Each call returns a new SearchableActivitySubcomponentBuilder bound to the app component.
     */
    @Override
    public final Object get() {
        return new SearchableActivitySubcomponentBuilder(this.appComponent.self);
    }
}
