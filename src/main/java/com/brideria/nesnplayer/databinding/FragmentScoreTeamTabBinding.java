/*
 * Binds the fragment_score_team_tab layout to two fields: a ScoreTeamViewPager and a TabLayout.
 * inflate creates the view tree and calls bind. bind finds both ids under the root, then returns
 * the holder or throws naming whichever id it could not find.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager;

public final class FragmentScoreTeamTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both fields are looked up by their own ids; bind needs the pager and the tab strip to exist
     * in the same inflated tree.
     */
    @NonNull
    public final ScoreTeamViewPager scoreTeamPager;

    @NonNull
    public final TabLayout scoreTeamTab;

    private FragmentScoreTeamTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScoreTeamViewPager scoreTeamPager, @NonNull TabLayout scoreTeamTab) {
        this.rootView = rootView;
        this.scoreTeamPager = scoreTeamPager;
        this.scoreTeamTab = scoreTeamTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreTeamTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached from this call; attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_score_team_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreTeamTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // The pager is looked up before the tab layout, so if both are missing, score_team_pager
        // is the one reported.
        missingId: {
            id = R.id.score_team_pager;
            ScoreTeamViewPager scoreTeamPager = rootView.findViewById(id);
            if (scoreTeamPager == null) {
                break missingId;
            }

            id = R.id.score_team_tab;
            TabLayout scoreTeamTab = rootView.findViewById(id);
            if (scoreTeamTab == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root class in the layout throws
            // ClassCastException here.
            return new FragmentScoreTeamTabBinding((ConstraintLayout) rootView, scoreTeamPager, scoreTeamTab);
        }
        // If only score_team_tab is absent, id still holds R.id.score_team_tab when the block is
        // exited, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
