/*
 * Holds the BitmovinPlayerActivity to inject and builds a BitmovinPlayerActivityInjector for it,
 * so seedInstance must come before build.
 */
package app.injection;

import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import dagger.internal.Preconditions;

public final class BitmovinPlayerActivityBuilder extends AndroidInjector.Builder<BitmovinPlayerActivity> {
  public final AppComponentImpl appComponent;

  public BitmovinPlayerActivity activity;

  public BitmovinPlayerActivityBuilder(AppComponentImpl appComponentImpl) {
    this.appComponent = appComponentImpl;
  }

  @Override
  public final AndroidInjector build() {
    // If build runs before seedInstance, this throws IllegalStateException naming
    // BitmovinPlayerActivity.
    Preconditions.checkBuilderRequirement(activity, BitmovinPlayerActivity.class);
    return new BitmovinPlayerActivityInjector(appComponent, activity);
  }

  @Override
  public final void seedInstance(BitmovinPlayerActivity instance) {
    // A null instance fails here with NullPointerException.
    this.activity = Objects.requireNonNull(instance);
  }
}
