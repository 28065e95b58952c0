/*
 * Binds a layout with a title, a circular progress indicator and a message text under a
 * ConstraintLayout root. bind looks the three children up in order, nesting each in the success of
 * the one before and setting id first, so a single throw at the end names the view that was
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final CircularProgressIndicator progressIndicator;
    public final TextView messageText;

    public ProgressBinding(
            ConstraintLayout root,
            TextView titleText,
            CircularProgressIndicator progressIndicator,
            TextView messageText) {
        this.root = root;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the up-next toast (R.layout.layout_media_next_video_toast); a missing view throws. */
    public static ProgressBinding bind(View rootView) {
        int id = R.id.next_video_title;
        // The generic lookup infers TextView from the variable, so a view of another class under
        // next_video_title throws ClassCastException instead of the message below.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.next_video_progress;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator != null) {
                id = R.id.next_video_countdown;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    // The root is cast only after all three lookups succeed; a root of another
                    // type throws ClassCastException here.
                    return new ProgressBinding((ConstraintLayout) rootView, titleText, progressIndicator, messageText);
                }
            }
        }
        // Example: if next_video_countdown is absent, the first two lookups pass and the message
        // names R.id.next_video_countdown by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
