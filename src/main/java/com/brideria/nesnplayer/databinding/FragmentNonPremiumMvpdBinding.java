/*
 * Inflates the non-premium provider screen and exposes a RecyclerView, a MaterialTextView and the
 * root ConstraintLayout. The inflate overloads build the tree and call bind. bind looks up the two
 * children by id but takes the root view itself for the root-layout field. The holder therefore
 * ends up with two references to one object.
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

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class FragmentNonPremiumMvpdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentNonPremiumMvpdRecyclerView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both, so no
   * separate view with this id is searched for.
   */
  @NonNull
  public final ConstraintLayout fragmentNonPremiumMvpdRootConstraintLayout;

  @NonNull
  public final MaterialTextView fragmentNonPremiumMvpdTextView1;

  private FragmentNonPremiumMvpdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentNonPremiumMvpdRecyclerView,
      @NonNull ConstraintLayout fragmentNonPremiumMvpdRootConstraintLayout,
      @NonNull MaterialTextView fragmentNonPremiumMvpdTextView1) {
    this.rootView = rootView;
    this.fragmentNonPremiumMvpdRecyclerView = fragmentNonPremiumMvpdRecyclerView;
    this.fragmentNonPremiumMvpdRootConstraintLayout = fragmentNonPremiumMvpdRootConstraintLayout;
    this.fragmentNonPremiumMvpdTextView1 = fragmentNonPremiumMvpdTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonPremiumMvpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonPremiumMvpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root reaches bind; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_non_premium_mvpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonPremiumMvpdBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Lookups run recycler first, then text view; a break leaves id holding the id that failed.
    missingId: {
      id = R.id.fragment_non_premium_mvpd_recycler_view;
      RecyclerView fragmentNonPremiumMvpdRecyclerView = rootView.findViewById(id);
      if (fragmentNonPremiumMvpdRecyclerView == null) {
        break missingId;
      }

      // No findViewById here: the root view is used directly. If the root is not a
      // ConstraintLayout this cast throws ClassCastException, before the text view lookup runs.
      ConstraintLayout fragmentNonPremiumMvpdRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_non_premium_mvpd_text_view_1;
      // The layout must declare a MaterialTextView or subclass at this id, or the assignment
      // throws ClassCastException.
      MaterialTextView fragmentNonPremiumMvpdTextView1 = rootView.findViewById(id);
      if (fragmentNonPremiumMvpdTextView1 == null) {
        break missingId;
      }

      return new FragmentNonPremiumMvpdBinding((ConstraintLayout) rootView,
          fragmentNonPremiumMvpdRecyclerView, fragmentNonPremiumMvpdRootConstraintLayout,
          fragmentNonPremiumMvpdTextView1);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
