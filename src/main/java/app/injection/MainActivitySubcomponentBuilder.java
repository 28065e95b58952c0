/*
 * Turns one MainActivity into its subcomponent, which serves as that screen's injector and is what
 * the main-screen fragment builders receive.
 */
package app.injection;

import com.brideria.nesnplayer.ui.main.MainActivity;

import app.injection3.MainActivityInjectorBuilder;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Collects the MainActivity being created and builds its injector; seedInstance must run before
 * build().
 */
public final class MainActivitySubcomponentBuilder extends MainActivityInjectorBuilder {
    public final AppComponentImpl appComponent;
    public MainActivity activity;

    public MainActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
        // Null throws NullPointerException.
        this.activity = Preconditions.checkNotNull(mainActivity);
    }

    @Override
    public AndroidInjector<MainActivity> build() {
        // Throws IllegalStateException when build comes before seedInstance.
        Preconditions.checkBuilderRequirement(this.activity, MainActivity.class);
        // Each build creates a new subcomponent bound to that activity.
        return new MainActivitySubcomponentImpl(this.appComponent, this.activity);
    }
}
