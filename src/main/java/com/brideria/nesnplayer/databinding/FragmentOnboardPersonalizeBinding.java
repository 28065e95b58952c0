/*
 * Gives typed access to the nine views of the fragment_onboard_personalize layout through public
 * final fields, so callers skip repeated findViewById calls. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up every required view in a fixed order and then
 * either builds an instance through the private constructor or throws, naming the first id that
 * came back null. Nothing changes after construction, and getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentOnboardPersonalizeBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot. bind casts the incoming view to
     * ConstraintLayout, so a layout with a different root type fails with ClassCastException once
     * all lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is never drawn, but it still has an id, so bind requires it like any visible
     * view and throws if the layout loses it.
     */
    @NonNull
    public final Guideline guidelinePresonalizeHeader;

    @NonNull
    public final Guideline guidelinePresonalizeTxt;

    @NonNull
    public final ImageView onboardHockeyPlayerImg;

    @NonNull
    public final ImageView onboardPersonalizeArrow;

    /**
     * This ConstraintLayout sits inside the root. findViewById searches descendants as well as the
     * root itself, so bind reaches this nested container by id the same way it reaches the leaf
     * views.
     */
    @NonNull
    public final ConstraintLayout onboardPersonalizeContentLayout;

    @NonNull
    public final TextView onboardPersonalizeDesc;

    @NonNull
    public final ImageView onboardPersonalizeStarImg;

    @NonNull
    public final TextView onboardPersonalizeTxt;

    @NonNull
    public final ImageView slantYellowImg;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null by the time
     * the object exists.
     */
    private FragmentOnboardPersonalizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelinePresonalizeHeader,
            @NonNull Guideline guidelinePresonalizeTxt, @NonNull ImageView onboardHockeyPlayerImg,
            @NonNull ImageView onboardPersonalizeArrow,
            @NonNull ConstraintLayout onboardPersonalizeContentLayout,
            @NonNull TextView onboardPersonalizeDesc, @NonNull ImageView onboardPersonalizeStarImg,
            @NonNull TextView onboardPersonalizeTxt, @NonNull ImageView slantYellowImg) {
        this.rootView = rootView;
        this.guidelinePresonalizeHeader = guidelinePresonalizeHeader;
        this.guidelinePresonalizeTxt = guidelinePresonalizeTxt;
        this.onboardHockeyPlayerImg = onboardHockeyPlayerImg;
        this.onboardPersonalizeArrow = onboardPersonalizeArrow;
        this.onboardPersonalizeContentLayout = onboardPersonalizeContentLayout;
        this.onboardPersonalizeDesc = onboardPersonalizeDesc;
        this.onboardPersonalizeStarImg = onboardPersonalizeStarImg;
        this.onboardPersonalizeTxt = onboardPersonalizeTxt;
        this.slantYellowImg = slantYellowImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so that inflate returns the layout's own root,
        // which bind needs. If it were true, inflate would return parent. parent is still passed
        // so the root gets layout params that suit that container.
        View root = inflater.inflate(R.layout.fragment_onboard_personalize, parent, false);
        // Attaching is done by hand after inflation. Passing true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardPersonalizeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw below. At that point id still holds the id whose lookup returned null.
        missingId: {
            id = R.id.guideline_presonalize_header;
            Guideline guidelinePresonalizeHeader = rootView.findViewById(id);
            if (guidelinePresonalizeHeader == null) {
                break missingId;
            }

            id = R.id.guideline_presonalize_txt;
            Guideline guidelinePresonalizeTxt = rootView.findViewById(id);
            if (guidelinePresonalizeTxt == null) {
                break missingId;
            }

            id = R.id.onboard_hockey_player_img;
            ImageView onboardHockeyPlayerImg = rootView.findViewById(id);
            if (onboardHockeyPlayerImg == null) {
                break missingId;
            }

            id = R.id.onboard_personalize_arrow;
            ImageView onboardPersonalizeArrow = rootView.findViewById(id);
            if (onboardPersonalizeArrow == null) {
                break missingId;
            }

            id = R.id.onboard_personalize_content_layout;
            ConstraintLayout onboardPersonalizeContentLayout = rootView.findViewById(id);
            if (onboardPersonalizeContentLayout == null) {
                break missingId;
            }

            id = R.id.onboard_personalize_desc;
            TextView onboardPersonalizeDesc = rootView.findViewById(id);
            if (onboardPersonalizeDesc == null) {
                break missingId;
            }

            id = R.id.onboard_personalize_star_img;
            ImageView onboardPersonalizeStarImg = rootView.findViewById(id);
            if (onboardPersonalizeStarImg == null) {
                break missingId;
            }

            id = R.id.onboard_personalize_txt;
            TextView onboardPersonalizeTxt = rootView.findViewById(id);
            if (onboardPersonalizeTxt == null) {
                break missingId;
            }

            id = R.id.slant_yellow_img;
            ImageView slantYellowImg = rootView.findViewById(id);
            if (slantYellowImg == null) {
                break missingId;
            }

            return new FragmentOnboardPersonalizeBinding((ConstraintLayout) rootView, guidelinePresonalizeHeader, guidelinePresonalizeTxt, onboardHockeyPlayerImg, onboardPersonalizeArrow, onboardPersonalizeContentLayout, onboardPersonalizeDesc, onboardPersonalizeStarImg, onboardPersonalizeTxt, slantYellowImg);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry. For
        // example, if slant_yellow_img is absent while the eight lookups before it succeed, the
        // message ends in ":id/slant_yellow_img". Because the lookups stop at the first null, only
        // one missing view is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
