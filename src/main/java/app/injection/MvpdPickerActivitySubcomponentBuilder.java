/*
 * Collects the MvpdPickerActivity to inject and turns it into an MvpdPickerActivitySubcomponent.
 * dagger-android's AndroidInjector.Builder.create calls seedInstance first and build second.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;

import dagger.android.AndroidInjector;

public final class MvpdPickerActivitySubcomponentBuilder extends AndroidInjector.Builder<MvpdPickerActivity> {
    public MvpdPickerActivity activity;
    public final AppComponentImpl appComponent;

    public MvpdPickerActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called, since the subcomponent
        // cannot be created without the activity.
        Preconditions.checkBuilderRequirement(this.activity, MvpdPickerActivity.class);
        return new MvpdPickerActivitySubcomponent(this.appComponent, this.activity);
    }

    @Override
    public final void seedInstance(MvpdPickerActivity mvpdPickerActivity) {
        // null check
        mvpdPickerActivity.getClass();
        this.activity = mvpdPickerActivity;
    }
}
