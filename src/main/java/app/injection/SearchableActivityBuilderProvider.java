/*
 * Returns a new SearchableActivitySubcomponentBuilder for each get call, built on the app
 * component's self reference, so each search activity injection starts from an empty builder.
 */
package app.injection;

import javax.inject.Provider;


public final class SearchableActivityBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public SearchableActivityBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new SearchableActivitySubcomponentBuilder(this.appComponent.self);
    }
}
