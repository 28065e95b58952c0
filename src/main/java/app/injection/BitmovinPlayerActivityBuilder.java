package app.injection;

import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import playerinjection.ActivityInjectorBuilder;
import preconditions.Checks;

/**
 * Holds the BitmovinPlayerActivity until createSubcomponent builds its injector; bind must come
 * first.
 */
public final class BitmovinPlayerActivityBuilder extends ActivityInjectorBuilder {
  public final AppComponentImpl appComponent;

  public BitmovinPlayerActivity activity;

  public BitmovinPlayerActivityBuilder(AppComponentImpl appComponentImpl) {
    this.appComponent = appComponentImpl;
  }

  @Override
  public final AndroidInjector createSubcomponent() {
    // Fails fast when no activity was bound.
    Checks.checkBuilderRequirement(BitmovinPlayerActivity.class, activity);
    return new BitmovinPlayerActivityInjector(appComponent, activity);
  }

  @Override
  public final void bind(Object o) {
    BitmovinPlayerActivity instance = (BitmovinPlayerActivity) o;
    this.activity = Objects.requireNonNull(instance);
  }
}
