/*
 * Gives a typed handle to the RecyclerView inside the team_select_container layout and to its
 * ConstraintLayout root. Inflation feeds bind, which finds the recycler under the root or throws
 * with its id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class TeamSelectContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView teamSelectRecycler;

  private TeamSelectContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView teamSelectRecycler) {
    this.rootView = rootView;
    this.teamSelectRecycler = teamSelectRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSelectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.team_select_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSelectContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the recycler must be inside this
      // layout's own tree.
      RecyclerView teamSelectRecycler = rootView.findViewById(R.id.team_select_recycler);
      if (teamSelectRecycler == null) {
        id = R.id.team_select_recycler;
        break missingId;
      }

      return new TeamSelectContainerBinding((ConstraintLayout) rootView, teamSelectRecycler);
    }
    // Reached only when the recycler was not found; the resource name in the message identifies
    // the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
