/*
 * Returns a new BitmovinPlayerActivityBuilder on each get call, built on the app component's self
 * reference, so no two calls share a builder.
 */
package app.injection;

import javax.inject.Provider;

public final class BitmovinPlayerActivityBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public BitmovinPlayerActivityBuilderProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new BitmovinPlayerActivityBuilder(appComponent.self);
    }
}
