/*
 * Holds the already-found views of a screen with a custom action bar and a content frame. The
 * constructor only stores the references, so the views must be found before it is called, and
 * getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.databinding.CustomActionBarBinding;

/**
 * Wraps a nested toolbar binding (the custom action bar) plus the frame that holds content.
 */
public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The action bar's own views are reached through this nested binding rather than through
     * fields here.
     */
    public final CustomActionBarBinding toolbarBinding;
    public final FrameLayout container;

    public ContainerBinding(ConstraintLayout root, CustomActionBarBinding toolbarBinding, FrameLayout container) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
