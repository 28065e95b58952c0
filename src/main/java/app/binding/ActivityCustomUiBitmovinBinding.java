/*
 * Binds the custom-UI player layout: inflate inflates it with no parent, and bind finds the player
 * frame, then the overlay. It throws with the first missing id, so a binding holds both views or
 * none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;

/**
 * Binding of layout/activity_custom_ui_bitmovin, the custom-UI player layout (app/media/player/CustomUiLayout): the frame that holds the player view and
 * the cover that hides the player while an error shows.
 */
public final class ActivityCustomUiBitmovinBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout playerRootLayout;
    public final View hidePlayerOverlay;

    public ActivityCustomUiBitmovinBinding(ConstraintLayout root, FrameLayout playerRootLayout, View hidePlayerOverlay) {
        this.root = root;
        this.playerRootLayout = playerRootLayout;
        this.hidePlayerOverlay = hidePlayerOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityCustomUiBitmovinBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are dropped here, so the code that
        // adds the root must size it.
        return bind(inflater.inflate(R.layout.activity_custom_ui_bitmovin, null, false));
    }

    public static ActivityCustomUiBitmovinBinding bind(View rootView) {
        int id = R.id.player_root_layout;
        // findChildViewById searches only below rootView, never rootView itself, and returns null
        // when rootView is not a ViewGroup.
        FrameLayout playerRootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (playerRootLayout != null) {
            id = R.id.hide_player_overlay;
            View hidePlayerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (hidePlayerOverlay != null) {
                // Throws ClassCastException unless the layout root is a ConstraintLayout.
                return new ActivityCustomUiBitmovinBinding((ConstraintLayout) rootView, playerRootLayout, hidePlayerOverlay);
            }
        }
        // id still holds the id that failed: the player frame's if the first lookup missed, the
        // overlay's otherwise.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
