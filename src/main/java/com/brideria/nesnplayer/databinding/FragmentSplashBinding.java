/*
 * Binds the fragment_splash layout to two ImageViews and a Guideline held in final fields. inflate
 * creates the view tree and passes its root to bind. bind resolves the three ids in order and
 * builds the holder, or throws naming the first one missing.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView slantImg;

    /**
     * A Guideline is not drawn, but bind still requires its id, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline splashGuideline;

    @NonNull
    public final ImageView splashLogo;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView slantImg,
            @NonNull Guideline splashGuideline, @NonNull ImageView splashLogo) {
        this.rootView = rootView;
        this.slantImg = slantImg;
        this.splashGuideline = splashGuideline;
        this.splashLogo = splashLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value, which bind needs.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Lookups go slant_img, splash_guideline, then splash_logo, and breaking out leaves id on
        // the first one not found.
        missingId: {
            id = R.id.slant_img;
            ImageView slantImg = rootView.findViewById(id);
            if (slantImg == null) {
                break missingId;
            }

            id = R.id.splash_guideline;
            Guideline splashGuideline = rootView.findViewById(id);
            if (splashGuideline == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            ImageView splashLogo = rootView.findViewById(id);
            if (splashLogo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout.
            return new FragmentSplashBinding((ConstraintLayout) rootView, slantImg,
                    splashGuideline, splashLogo);
        }
        // For example, if only splash_logo is absent, the two earlier lookups pass and the message
        // names splash_logo's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
