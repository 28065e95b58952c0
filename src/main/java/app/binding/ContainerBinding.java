package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a nested ToolbarBinding plus the frame that holds content.
 */
public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;
    public final FrameLayout container;

    public ContainerBinding(ConstraintLayout root, ToolbarBinding toolbarBinding, FrameLayout container) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // Root of the whole layout, not the toolbar.
        return root;
    }
}
