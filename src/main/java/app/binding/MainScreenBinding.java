package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holder for the views of one screen; all fourteen references are stored as given, with no null
 * checks.
 */
public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final CircularProgressIndicator loadingIndicator;
    public final FloatingActionButton fab;
    public final ImageView actionIcon;
    public final TextView subtitleText;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;

    /**
     * Argument order is fixed and several parameters share a type, so swapping two ImageView or
     * TextView arguments compiles but wires the wrong views.
     */
    public MainScreenBinding(
            ConstraintLayout root,
            BottomNavigationView bottomNav,
            FrameLayout contentFrame,
            TextView titleText,
            ImageView topImage,
            ImageView bottomImage,
            ImageView backIcon,
            ImageView shareIcon,
            CircularProgressIndicator loadingIndicator,
            FloatingActionButton fab,
            ImageView actionIcon,
            TextView subtitleText,
            MaterialToolbar toolbar,
            AppBarLayout appBar) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.loadingIndicator = loadingIndicator;
        this.fab = fab;
        this.actionIcon = actionIcon;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    @Override
    public View getRoot() {
        // Only root is returned; the app bar, toolbar and navigation are its descendants.
        return root;
    }
}
