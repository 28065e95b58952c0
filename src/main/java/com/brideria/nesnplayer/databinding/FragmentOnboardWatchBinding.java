/*
 * Binds the fragment_onboard_watch layout to six typed fields: a nested ConstraintLayout, four
 * ImageViews and one TextView. inflate creates the view tree and passes its root to bind. bind
 * resolves each id in turn and returns a finished instance, or throws on the first missing view.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * getRoot narrows the interface's View return type to ConstraintLayout, so callers get the
 * concrete root without a cast.
 */
public final class FragmentOnboardWatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView onboardBaseballPlayerImg;

    @NonNull
    public final ImageView onboardWatchArrow;

    @NonNull
    public final ConstraintLayout onboardWatchContentLayout;

    @NonNull
    public final TextView onboardWatchNesnTxt;

    @NonNull
    public final ImageView onboardWatchScreenImg;

    @NonNull
    public final ImageView slantRedImg;

    private FragmentOnboardWatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView onboardBaseballPlayerImg, @NonNull ImageView onboardWatchArrow,
            @NonNull ConstraintLayout onboardWatchContentLayout,
            @NonNull TextView onboardWatchNesnTxt, @NonNull ImageView onboardWatchScreenImg,
            @NonNull ImageView slantRedImg) {
        this.rootView = rootView;
        this.onboardBaseballPlayerImg = onboardBaseballPlayerImg;
        this.onboardWatchArrow = onboardWatchArrow;
        this.onboardWatchContentLayout = onboardWatchContentLayout;
        this.onboardWatchNesnTxt = onboardWatchNesnTxt;
        this.onboardWatchScreenImg = onboardWatchScreenImg;
        this.slantRedImg = slantRedImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardWatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for, so the root's
        // layout_ attributes are not applied until something adds the root to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardWatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboard_watch, parent, false);
        // With attachToParent true, the root is added as the last child of parent, using the
        // layout params built during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardWatchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Lookups run in field order, and the first null exits this block. A missing
        // onboard_watch_arrow is reported even if later views are also absent.
        missingId: {
            id = R.id.onboard_baseball_player_img;
            ImageView onboardBaseballPlayerImg = rootView.findViewById(id);
            if (onboardBaseballPlayerImg == null) {
                break missingId;
            }

            id = R.id.onboard_watch_arrow;
            ImageView onboardWatchArrow = rootView.findViewById(id);
            if (onboardWatchArrow == null) {
                break missingId;
            }

            id = R.id.onboard_watch_content_layout;
            ConstraintLayout onboardWatchContentLayout = rootView.findViewById(id);
            if (onboardWatchContentLayout == null) {
                break missingId;
            }

            id = R.id.onboard_watch_nesn_txt;
            TextView onboardWatchNesnTxt = rootView.findViewById(id);
            if (onboardWatchNesnTxt == null) {
                break missingId;
            }

            id = R.id.onboard_watch_screen_img;
            ImageView onboardWatchScreenImg = rootView.findViewById(id);
            if (onboardWatchScreenImg == null) {
                break missingId;
            }

            id = R.id.slant_red_img;
            ImageView slantRedImg = rootView.findViewById(id);
            if (slantRedImg == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null, so the constructor never
            // receives a null.
            return new FragmentOnboardWatchBinding((ConstraintLayout) rootView, onboardBaseballPlayerImg, onboardWatchArrow, onboardWatchContentLayout, onboardWatchNesnTxt, onboardWatchScreenImg, slantRedImg);
        }
        // If, say, slant_red_img is the only absent view, the five earlier lookups pass and id
        // still holds R.id.slant_red_img. The exception text then ends with that resource's name,
        // of the form package:id/slant_red_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
