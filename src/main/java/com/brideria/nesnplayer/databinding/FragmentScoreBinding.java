/*
 * Binds the fragment_score layout to one TextView and two RecyclerViews held in final fields. The
 * inflate overloads produce the view tree, and bind checks that all three ids resolve under its
 * root before building the holder. If any lookup fails, bind throws instead of returning a partial
 * result.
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

public final class FragmentScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyTextView;

    /**
     * The two RecyclerView fields are looked up by separate ids, so the layout must contain both
     * for bind to succeed.
     */
    @NonNull
    public final RecyclerView scoresRecycler;

    @NonNull
    public final RecyclerView sportsRecycler;

    private FragmentScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyTextView, @NonNull RecyclerView scoresRecycler,
            @NonNull RecyclerView sportsRecycler) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.scoresRecycler = scoresRecycler;
        this.sportsRecycler = sportsRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here returns the inflated root itself rather than parent; the optional
        // attach follows as a separate step.
        View root = inflater.inflate(R.layout.fragment_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // The lookup order is emptyTextView, scores_recycler, then sports_recycler, and the first
        // one that returns null decides the reported id.
        missingId: {
            id = R.id.emptyTextView;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.scores_recycler;
            RecyclerView scoresRecycler = rootView.findViewById(id);
            if (scoresRecycler == null) {
                break missingId;
            }

            id = R.id.sports_recycler;
            RecyclerView sportsRecycler = rootView.findViewById(id);
            if (sportsRecycler == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, even after every lookup has passed.
            return new FragmentScoreBinding((ConstraintLayout) rootView, emptyTextView,
                    scoresRecycler, sportsRecycler);
        }
        // For example, if scores_recycler is missing, emptyTextView has already been found, id
        // still holds R.id.scores_recycler, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
