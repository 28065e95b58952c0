/*
 * Binds the three child views of the watch_item_with_description layout, two text views and a
 * recycler, to typed fields on one object. Both inflate methods end in bind, which can also be
 * called alone on a root that is already inflated. bind builds an instance only when every child
 * is found, so a constructed object never holds a null child.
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

public final class WatchItemWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final RecyclerView watchRecycler;

  private WatchItemWithDescriptionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView txtDescription,
      @NonNull TextView txtHeader,
      @NonNull RecyclerView watchRecycler) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.watchRecycler = watchRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchItemWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchItemWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching happens below only on request, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.watch_item_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchItemWithDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, its id is reported.
    int id;
    missingId: {
      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }
      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }
      id = R.id.watch_recycler;
      RecyclerView watchRecycler = rootView.findViewById(id);
      if (watchRecycler == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WatchItemWithDescriptionBinding((ConstraintLayout) rootView, txtDescription,
          txtHeader, watchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
