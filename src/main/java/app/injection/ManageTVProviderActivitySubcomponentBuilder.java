/*
 * Captures the ManageTVProviderActivity through seedInstance and, on build, creates a
 * ManageTVProviderActivitySubcomponent bound to the app component. AndroidInjector.Builder.create
 * runs seedInstance and then build.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;

import dagger.android.AndroidInjector;

public final class ManageTVProviderActivitySubcomponentBuilder extends AndroidInjector.Builder<ManageTVProviderActivity> {
    public final AppComponentImpl appComponent;
    public ManageTVProviderActivity activity;

    @Override
    public final void seedInstance(ManageTVProviderActivity manageTVProviderActivity) {
        // A null input fails immediately with NullPointerException from getClass.
        manageTVProviderActivity.getClass();
        this.activity = manageTVProviderActivity;
    }

    public ManageTVProviderActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if build runs before seedInstance.
        Preconditions.checkBuilderRequirement(this.activity, ManageTVProviderActivity.class);
        return new ManageTVProviderActivitySubcomponent(this.appComponent, this.activity);
    }
}
