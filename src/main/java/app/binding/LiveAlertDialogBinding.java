/*
 * Inflates the live alert dialog layout and keeps its root, a close image and two buttons. inflate
 * walks a fixed chain of child lookups, each nested inside the success of the one before, and
 * records in id which lookup it is on. If any lookup returns null, control falls out of the
 * nesting to one throw whose message names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;

public final class LiveAlertDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final Button restartButton;
    public final Button liveMatchButton;

    public LiveAlertDialogBinding(
            ConstraintLayout root,
            AppCompatImageView closeButton,
            Button restartButton,
            Button liveMatchButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.restartButton = restartButton;
        this.liveMatchButton = liveMatchButton;
    }

    // Inflates the dialog layout and checks that every required child view exists.
    public static LiveAlertDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree comes back detached, for the caller to
        // place wherever it is shown.
        View rootView = inflater.inflate(R.layout.live_alert_dialog, null, false);
        // id is set before each lookup so that, on failure, the code after the nested ifs reports
        // exactly the view that was absent.
        int id = R.id.close_button;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton != null) {
            // The root is cast only after the first lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.n_gradient;
            // The gradient image, and later the title text and title bar, must be present for
            // inflate to succeed, although the constructor receives only four views.
            AppCompatImageView nGradient = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.n_gradient);
            if (nGradient != null) {
                id = R.id.restartgamebutton;
                Button restartButton = (Button) ViewBindings.findChildViewById(rootView, R.id.restartgamebutton);
                if (restartButton != null) {
                    id = R.id.text_live_match;
                    Button liveMatchButton = (Button) ViewBindings.findChildViewById(rootView, R.id.text_live_match);
                    if (liveMatchButton != null) {
                        id = R.id.text_Title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_Title);
                        if (title != null) {
                            id = R.id.title_bar;
                            ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                            if (titleBar != null) {
                                return new LiveAlertDialogBinding(root, closeButton, restartButton, liveMatchButton);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the restart button is absent, id still holds R.id.restartgamebutton, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
