package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Inflates the sheet_notification layout and keeps its ConstraintLayout root and one TextView,
 * found by R.id.action_indication.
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

    /**
     * Inflates the notification sheet's layout (sheet_notification) and binds its message text.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sheet_notification, null, false);
        // findViewById returns null when no descendant has that id, and no check follows, so
        // messageText can be null. A root that is not a ConstraintLayout throws
        // ClassCastException.
        return new SingleTextBinding((ConstraintLayout) view, view.findViewById(R.id.action_indication));
    }
}
