/*
 * Exposes the ViewGroupHolder owned by an AdViewGroupProvider as a javax.inject.Provider. Every
 * get delegates to getAdViewGroupHolder on the instance passed in at construction.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.ViewGroupHolder;

public final class ControllerProvider implements javax.inject.Provider<ViewGroupHolder> {
    private final AdViewGroupProvider controllerSource;

    public ControllerProvider(AdViewGroupProvider adViewGroupProvider) {
        this.controllerSource = adViewGroupProvider;
    }

    public static ViewGroupHolder provideController(AdViewGroupProvider adViewGroupProvider) {
        // Returned directly with no checkNotNullFromProvides check, unlike the built components.
        return adViewGroupProvider.getAdViewGroupHolder();
    }

    @Override // javax.inject.Provider
    public ViewGroupHolder get() {
        // Nothing is cached here. Each get asks the held AdViewGroupProvider again, so the result
        // follows whatever that getter returns at the time.
        return provideController(this.controllerSource);
    }

    public static ControllerProvider create(AdViewGroupProvider adViewGroupProvider) {
        return new ControllerProvider(adViewGroupProvider);
    }
}
