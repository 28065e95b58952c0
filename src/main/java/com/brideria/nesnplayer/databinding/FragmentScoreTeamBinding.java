/*
 * Binds the fragment_score_team layout to four fields, including the custom MonthPickerView. The
 * inflate overloads create and optionally attach the view tree, then delegate to bind. bind
 * requires all four ids to resolve under the root before it calls the private constructor.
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
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker.MonthPickerView;

public final class FragmentScoreTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyTextView;

    /**
     * Declared as MonthPickerView, so the view under this id must be that class; a different class
     * fails with ClassCastException inside bind.
     */
    @NonNull
    public final MonthPickerView monthPickerView;

    @NonNull
    public final View teamScoreDivider;

    @NonNull
    public final RecyclerView teamScoreRecyclerView;

    private FragmentScoreTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyTextView, @NonNull MonthPickerView monthPickerView,
            @NonNull View teamScoreDivider, @NonNull RecyclerView teamScoreRecyclerView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.monthPickerView = monthPickerView;
        this.teamScoreDivider = teamScoreDivider;
        this.teamScoreRecyclerView = teamScoreRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching. The root is
        // returned detached, without parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return this layout's root, which is what bind
        // expects to receive.
        View root = inflater.inflate(R.layout.fragment_score_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreTeamBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Lookups go emptyTextView, monthPickerView, teamScoreDivider, teamScoreRecyclerView.
        // Breaking out on the first null leaves id pointing at that view.
        missingId: {
            id = R.id.emptyTextView;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.monthPickerView;
            MonthPickerView monthPickerView = rootView.findViewById(id);
            if (monthPickerView == null) {
                break missingId;
            }

            id = R.id.teamScoreDivider;
            View teamScoreDivider = rootView.findViewById(id);
            if (teamScoreDivider == null) {
                break missingId;
            }

            id = R.id.teamScoreRecyclerView;
            RecyclerView teamScoreRecyclerView = rootView.findViewById(id);
            if (teamScoreRecyclerView == null) {
                break missingId;
            }

            // Every argument here has passed its null check, so the instance's fields are
            // non-null.
            return new FragmentScoreTeamBinding((ConstraintLayout) rootView, emptyTextView,
                    monthPickerView, teamScoreDivider, teamScoreRecyclerView);
        }
        // With, for instance, teamScoreDivider absent, the exception reads "Missing required view
        // with ID: " followed by that resource's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
