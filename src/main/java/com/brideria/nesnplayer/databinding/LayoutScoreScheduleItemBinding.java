/*
 * Exposes typed fields for one schedule item in the scores list: an away side and a home side,
 * each with a container, an image and a text view, plus schedule text, an outer container and a
 * "vs" label. inflate requires a parent, attaches the layout's contents to it, and then binds
 * against that parent. bind checks nine IDs in order and returns a binding only when all of them
 * resolve. Every field is final, so the references stay fixed to the views found at bind time.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreScheduleItemBinding implements ViewBinding {
  /**
   * Because inflate binds against parent, this root is the caller's ViewGroup and not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * The away and home groups are laid out symmetrically: each has a ConstraintLayout, an ImageView
   * and a TextView, located by matching away* and home* IDs.
   */
  @NonNull
  public final ConstraintLayout awayConstraintLayout;

  @NonNull
  public final ImageView awayImageView;

  @NonNull
  public final TextView awayTextView;

  @NonNull
  public final ConstraintLayout homeConstraintLayout;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final ConstraintLayout scoreScheduleConstraintLayout;

  @NonNull
  public final TextView vsTextView;

  /**
   * The constructor's parameter order is alphabetical by ID, and bind passes the found views in
   * exactly this order.
   */
  private LayoutScoreScheduleItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout awayConstraintLayout, @NonNull ImageView awayImageView,
      @NonNull TextView awayTextView, @NonNull ConstraintLayout homeConstraintLayout,
      @NonNull ImageView homeImageView, @NonNull TextView homeTextView,
      @NonNull TextView scheduleTextView, @NonNull ConstraintLayout scoreScheduleConstraintLayout,
      @NonNull TextView vsTextView) {
    this.rootView = rootView;
    this.awayConstraintLayout = awayConstraintLayout;
    this.awayImageView = awayImageView;
    this.awayTextView = awayTextView;
    this.homeConstraintLayout = homeConstraintLayout;
    this.homeImageView = homeImageView;
    this.homeTextView = homeTextView;
    this.scheduleTextView = scheduleTextView;
    this.scoreScheduleConstraintLayout = scoreScheduleConstraintLayout;
    this.vsTextView = vsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent", before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call adds the inflated views to parent and returns
    // parent, and that return value is ignored.
    inflater.inflate(R.layout.layout_score_schedule_item, parent);
    // Searching from parent means lookups cover everything under the container, including any
    // views it held before this inflation.
    return LayoutScoreScheduleItemBinding.bind(parent);
  }

  @NonNull
  public static LayoutScoreScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before calling findViewById. The single exit path after the
    // block therefore always knows which ID failed.
    missingId: {
      id = R.id.awayConstraintLayout;
      // The ConstraintLayout type comes from the assignment target. A view of another class with
      // this ID throws a ClassCastException instead of being treated as missing.
      ConstraintLayout awayConstraintLayout = rootView.findViewById(id);
      if (awayConstraintLayout == null) {
        break missingId;
      }

      id = R.id.awayImageView;
      ImageView awayImageView = rootView.findViewById(id);
      if (awayImageView == null) {
        break missingId;
      }

      id = R.id.awayTextView;
      TextView awayTextView = rootView.findViewById(id);
      if (awayTextView == null) {
        break missingId;
      }

      id = R.id.homeConstraintLayout;
      ConstraintLayout homeConstraintLayout = rootView.findViewById(id);
      if (homeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.homeImageView;
      ImageView homeImageView = rootView.findViewById(id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.homeTextView;
      TextView homeTextView = rootView.findViewById(id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = rootView.findViewById(id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.scoreScheduleConstraintLayout;
      ConstraintLayout scoreScheduleConstraintLayout = rootView.findViewById(id);
      if (scoreScheduleConstraintLayout == null) {
        break missingId;
      }

      // This is the last of the nine checks. Reaching the return below means every required view
      // was found.
      id = R.id.vsTextView;
      TextView vsTextView = rootView.findViewById(id);
      if (vsTextView == null) {
        break missingId;
      }

      return new LayoutScoreScheduleItemBinding(rootView, awayConstraintLayout, awayImageView,
          awayTextView, homeConstraintLayout, homeImageView, homeTextView, scheduleTextView,
          scoreScheduleConstraintLayout, vsTextView);
    }
    // For example, if homeImageView is absent, the break happens while id is R.id.homeImageView.
    // The message then ends with that ID's package:id/homeImageView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
