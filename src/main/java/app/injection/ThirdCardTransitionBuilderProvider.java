/*
 * Each get call yields a new ThirdCardTransitionSubcomponentBuilder created from the app
 * component's self reference, so no seeded activity is shared between injections.
 */
package app.injection;

import javax.inject.Provider;


public final class ThirdCardTransitionBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public ThirdCardTransitionBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new ThirdCardTransitionSubcomponentBuilder(this.appComponent.self);
    }
}
