/*
 * Gives the dispatching injector a new ScoreFragmentSubcomponentImpl.Builder on each get(). The
 * builder is made from the app component and the main activity component held by this provider, so
 * builders are never shared between fragments.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh builder of the ScoreFragment injector on every get, bound to this main screen's
 * component.
 */
public final class ScoresFragmentBuilderProvider implements Provider {
    public final MainActivitySubcomponentImpl moduleComponent;

    public ScoresFragmentBuilderProvider(MainActivitySubcomponentImpl moduleComponent) {
        this.moduleComponent = moduleComponent;
    }

    @Override
    public final Object get() {
        return new ScoreFragmentSubcomponentImpl.Builder(moduleComponent.appComponent, moduleComponent.self);
    }
}
