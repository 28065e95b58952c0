package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a FrameLayout for content and a TabLayout under a ConstraintLayout root. The constructor
 * stores the references as given and getRoot returns the root, so the views must be found before
 * construction.
 */
public final class TabHostBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final TabLayout tabLayout;

    public TabHostBinding(ConstraintLayout root, FrameLayout container, TabLayout tabLayout) {
        this.root = root;
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
