/*
 * Binds the watch_item layout: a LinearLayout root with a header TextView and a RecyclerView.
 * inflate builds the tree and bind finds both children by id, throwing with the first absent id,
 * so a returned binding has both fields set.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class WatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final RecyclerView watchRecycler;

  private WatchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHeader,
      @NonNull RecyclerView watchRecycler) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.watchRecycler = watchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params while attaching waits for the addView below; a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.watch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first, so when both views are absent the message names txtHeader.
      TextView txtHeader = rootView.findViewById(R.id.txtHeader);
      if (txtHeader == null) {
        id = R.id.txtHeader;
        break missingId;
      }

      RecyclerView watchRecycler = rootView.findViewById(R.id.watch_recycler);
      if (watchRecycler == null) {
        id = R.id.watch_recycler;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups succeed.
      return new WatchItemBinding((LinearLayout) rootView, txtHeader, watchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
