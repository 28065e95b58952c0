package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.utilities.view.ExtendedConstraintLayout;

/**
 * Holds the player overlay's views: an ExtendedConstraintLayout root, a plain View, a FrameLayout
 * container, and a nested PlayerControlsBinding whose views are reached through the controls
 * field. Nothing here looks views up; construction takes them ready.
 */
public final class PlayerOverlayBinding implements ViewBinding {
    public final ExtendedConstraintLayout root;
    public final View overlayView;
    public final FrameLayout container;
    public final PlayerControlsBinding controls;

    public PlayerOverlayBinding(
            ExtendedConstraintLayout root,
            View overlayView,
            FrameLayout container,
            PlayerControlsBinding controls) {
        this.root = root;
        this.overlayView = overlayView;
        this.container = container;
        this.controls = controls;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
