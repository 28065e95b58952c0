/*
 * Turns one TVProviderFragment into its injector. seedInstance stores the fragment; build then
 * checks it and creates a ContentFragmentSubcomponent from the app component, the
 * ManageTVProviderActivitySubcomponent parent and that fragment.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment;

/**
 * Holds the seeded TVProviderFragment and its parent until build().
 */
public final class ManageTVProviderFragmentSubcomponentBuilder extends AndroidInjector.Builder<TVProviderFragment> {
    public TVProviderFragment fragment;
    public final AppComponentImpl appComponent;
    public final ManageTVProviderActivitySubcomponent parent;

    public ManageTVProviderFragmentSubcomponentBuilder(AppComponentImpl appComponent, ManageTVProviderActivitySubcomponent manageTVProviderActivitySubcomponent) {
        this.appComponent = appComponent;
        this.parent = manageTVProviderActivitySubcomponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when seedInstance was skipped, so build() must come second.
        Preconditions.checkBuilderRequirement(this.fragment, TVProviderFragment.class);
        return new ContentFragmentSubcomponent(this.appComponent, this.parent, this.fragment);
    }

    @Override
    public final void seedInstance(TVProviderFragment manageTVProviderFragment) {
        // null check
        manageTVProviderFragment.getClass();
        // Seeding again overwrites the stored fragment; build() uses whichever fragment was set
        // last.
        this.fragment = manageTVProviderFragment;
    }
}
