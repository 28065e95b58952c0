/*
 * Binds the main screen layout. inflate creates the activity_main tree without a parent and passes
 * it to bind, and bind can also be called on a tree that already exists. bind looks up thirteen
 * child views and wraps them, together with the ConstraintLayout root, in one object. Each lookup
 * is nested inside the success of the previous one and sets id first. The single throw at the end
 * therefore names the first view found missing, and the lookups after it are never tried.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    /**
     * Bound to R.id.main_top_logo.
     */
    public final ImageView topImage;
    /**
     * Bound to R.id.main_top_loc_banner.
     */
    public final ImageView bottomImage;
    /**
     * Bound to R.id.text_navigation_back.
     */
    public final ImageView backIcon;
    /**
     * Bound to R.id.main_toolbar_left_icon.
     */
    public final ImageView shareIcon;
    public final CircularProgressIndicator loadingIndicator;
    /**
     * Bound to R.id.search_icon.
     */
    public final FloatingActionButton fab;
    /**
     * Bound to R.id.main_toolbar_right_icon.
     */
    public final ImageView actionIcon;
    public final TextView subtitleText;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;

    /**
     * Stores references only. bind is the path that guarantees every view was found; a direct call
     * keeps whatever it is given, including null.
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
        return root;
    }

    /**
     * Inflates activity_main (the main screen) without a parent.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // The result is the same as calling bind on a freshly inflated, detached tree; attaching
        // or setting it as content is left to the caller.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Finds the views of activity_main under its root; a missing one is reported by its id name.
     */
    public static MainScreenBinding bind(View rootView) {
        // findChildViewById searches the descendants of rootView. Its generic return type is
        // inferred from the local variable, so a view of another class under this id fails with
        // ClassCastException rather than with the missing-view message.
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            id = R.id.main_content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = R.id.main_title_textView;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.main_top_logo;
                    ImageView topImage = ViewBindings.findChildViewById(rootView, id);
                    if (topImage != null) {
                        id = R.id.main_top_loc_banner;
                        ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
                        if (bottomImage != null) {
                            id = R.id.text_navigation_back;
                            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                            if (backIcon != null) {
                                id = R.id.main_toolbar_left_icon;
                                ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                if (shareIcon != null) {
                                    id = R.id.progress_bar;
                                    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
                                    if (loadingIndicator != null) {
                                        id = R.id.search_icon;
                                        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                                        if (fab != null) {
                                            id = R.id.main_toolbar_right_icon;
                                            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (actionIcon != null) {
                                                id = R.id.text_screen_name;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.app_bar;
                                                        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (appBar != null) {
                                                            // The root cast happens last, only after all
                                                            // thirteen lookups succeed; a root that is not a
                                                            // ConstraintLayout throws ClassCastException here.
                                                            return new MainScreenBinding((ConstraintLayout) rootView, bottomNav, contentFrame,
                                                                    titleText, topImage, bottomImage, backIcon, shareIcon, loadingIndicator,
                                                                    fab, actionIcon, subtitleText, toolbar, appBar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null. Example: if text_screen_name is absent, the
        // first ten lookups pass and id was last set to R.id.text_screen_name. toolbar and app_bar
        // are never searched, and the message carries that id's full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
