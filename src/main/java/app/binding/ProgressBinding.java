package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The title text view is taken by the constructor but not kept; only the progress indicator and
 * message remain.
 */
public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final CircularProgressIndicator progressIndicator;
    public final TextView messageText;

    /**
     * titleText is accepted and dropped, so callers cannot read it back from this binding.
     */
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
}
