package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a single message view under a constraint layout root.
 */
public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageText;

    public SingleTextBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
