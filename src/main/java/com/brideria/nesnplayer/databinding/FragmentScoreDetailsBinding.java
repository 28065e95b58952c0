/*
 * Binds the fragment_score_details layout to four typed fields, one of them the custom
 * ScoreGameInfoView. inflate creates the view tree, and bind resolves the four ids under its root
 * in a fixed order. bind returns an immutable holder, or throws NullPointerException that names
 * the first id it could not find.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.ScoreGameInfoView;

public final class FragmentScoreDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyTextView;

    /**
     * Typed as plain View, so any widget class under this id satisfies the lookup.
     */
    @NonNull
    public final View scoreDetailsDivider;

    /**
     * findViewById's generic result is cast to ScoreGameInfoView at the assignment in bind, so a
     * different view class under this id raises ClassCastException there rather than the
     * missing-view exception.
     */
    @NonNull
    public final ScoreGameInfoView scoreDetailsGameInfoView;

    @NonNull
    public final RecyclerView scoreDetailsRecyclerView;

    private FragmentScoreDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyTextView, @NonNull View scoreDetailsDivider,
            @NonNull ScoreGameInfoView scoreDetailsGameInfoView,
            @NonNull RecyclerView scoreDetailsRecyclerView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.scoreDetailsDivider = scoreDetailsDivider;
        this.scoreDetailsGameInfoView = scoreDetailsGameInfoView;
        this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to work out layout params for the root; it does not
        // attach, because attachToParent is passed as false.
        View root = inflater.inflate(R.layout.fragment_score_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // The emptyTextView id also appears in other layouts. The search is limited to
            // rootView's subtree, so only the copy inside this layout can match.
            id = R.id.emptyTextView;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.scoreDetailsDivider;
            View scoreDetailsDivider = rootView.findViewById(id);
            if (scoreDetailsDivider == null) {
                break missingId;
            }

            id = R.id.scoreDetailsGameInfoView;
            ScoreGameInfoView scoreDetailsGameInfoView = rootView.findViewById(id);
            if (scoreDetailsGameInfoView == null) {
                break missingId;
            }

            id = R.id.scoreDetailsRecyclerView;
            RecyclerView scoreDetailsRecyclerView = rootView.findViewById(id);
            if (scoreDetailsRecyclerView == null) {
                break missingId;
            }

            return new FragmentScoreDetailsBinding((ConstraintLayout) rootView, emptyTextView,
                    scoreDetailsDivider, scoreDetailsGameInfoView, scoreDetailsRecyclerView);
        }
        // If only scoreDetailsRecyclerView is absent, the three earlier lookups pass and the
        // message names scoreDetailsRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
