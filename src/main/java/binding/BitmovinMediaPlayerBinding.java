/*
 * Holds typed references to a player layout's root and its two required children. It is built
 * either by inflating the layout or by looking the children up in an existing view, and getRoot
 * returns the root for adding to a container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;

/**
 * Binding of layout/bitmovin_media_player, the web-UI player layout (ui/main/media/BitmovinPlayerView): the frame that holds the player view and
 * the cover that hides the player while an error shows.
 */
public final class BitmovinMediaPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout playerRootLayout;
    public final View hidePlayerOverlay;

    public BitmovinMediaPlayerBinding(ConstraintLayout root, FrameLayout playerRootLayout, View hidePlayerOverlay) {
        this.root = root;
        this.playerRootLayout = playerRootLayout;
        this.hidePlayerOverlay = hidePlayerOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BitmovinMediaPlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.bitmovin_media_player, null, false));
    }

    public static BitmovinMediaPlayerBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing child: with
        // player_root_layout found and hide_player_overlay absent, it names hide_player_overlay.
        int id = R.id.player_root_layout;
        FrameLayout playerRootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (playerRootLayout != null) {
            id = R.id.hide_player_overlay;
            View hidePlayerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (hidePlayerOverlay != null) {
                // The root is cast to ConstraintLayout; a root of any other type throws
                // ClassCastException.
                return new BitmovinMediaPlayerBinding((ConstraintLayout) rootView, playerRootLayout, hidePlayerOverlay);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
