/*
 * Wraps the shows_container layout, a ConstraintLayout holding one RecyclerView, and exposes that
 * list as showsRecycler. inflate builds the tree and hands it to bind. bind looks up
 * shows_recycler and throws a NullPointerException naming the id when it is absent.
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

public final class ShowsContainerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView showsRecycler;

  private ShowsContainerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView showsRecycler) {
    this.rootView = rootView;
    this.showsRecycler = showsRecycler;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root still gets layout params from parent. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.shows_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shows_recycler;
      RecyclerView showsRecycler = rootView.findViewById(id);
      if (showsRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ShowsContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, showsRecycler);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
