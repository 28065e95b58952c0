/*
 * Gives typed access to the home and away score views of the game info layout, bound to the
 * container it is inflated into. inflate adds the layout straight into the required parent and
 * binds that parent, so the root here is the caller's container rather than the inflated view.
 * bind then finds nine children by id in a fixed order and builds the binding only when all exist.
 * The first missing view ends it with a NullPointerException naming its resource.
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

import java.util.Objects;

public final class LayoutScoreDetailGameInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View since the root is whatever container the layout was added to; getRoot
   * returns it uncast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awayImageView;

  @NonNull
  public final ConstraintLayout awayInfoConstraintLayout;

  @NonNull
  public final TextView awayScoreTextView;

  @NonNull
  public final TextView awayTextView;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final ConstraintLayout homeInfoConstraintLayout;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final TextView scoreLiveTextView;

  /**
   * Private and called only from bind after every lookup succeeds.
   */
  private LayoutScoreDetailGameInfoBinding(@NonNull View rootView,
      @NonNull ImageView awayImageView, @NonNull ConstraintLayout awayInfoConstraintLayout,
      @NonNull TextView awayScoreTextView, @NonNull TextView awayTextView,
      @NonNull ImageView homeImageView, @NonNull ConstraintLayout homeInfoConstraintLayout,
      @NonNull TextView homeScoreTextView, @NonNull TextView homeTextView,
      @NonNull TextView scoreLiveTextView) {
    this.rootView = rootView;
    this.awayImageView = awayImageView;
    this.awayInfoConstraintLayout = awayInfoConstraintLayout;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTextView = awayTextView;
    this.homeImageView = homeImageView;
    this.homeInfoConstraintLayout = homeInfoConstraintLayout;
    this.homeScoreTextView = homeScoreTextView;
    this.homeTextView = homeTextView;
    this.scoreLiveTextView = scoreLiveTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent, since the
    // layout has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent
    // immediately; there is no detached overload.
    inflater.inflate(R.layout.layout_score_detail_game_info, parent);
    // Binds the parent, not the inflated view, so lookups search the whole container, including
    // any views it held before.
    return bind(parent);
  }

  @NonNull
  public static LayoutScoreDetailGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw; id is left at the failing id for the message.
    missingId: {
      id = R.id.awayImageView;
      ImageView awayImageView = (ImageView) rootView.findViewById(id);
      if (awayImageView == null) {
        break missingId;
      }

      id = R.id.awayInfoConstraintLayout;
      ConstraintLayout awayInfoConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (awayInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.awayScoreTextView;
      TextView awayScoreTextView = (TextView) rootView.findViewById(id);
      if (awayScoreTextView == null) {
        break missingId;
      }

      id = R.id.awayTextView;
      TextView awayTextView = (TextView) rootView.findViewById(id);
      if (awayTextView == null) {
        break missingId;
      }

      id = R.id.homeImageView;
      ImageView homeImageView = (ImageView) rootView.findViewById(id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.homeInfoConstraintLayout;
      ConstraintLayout homeInfoConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (homeInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.homeScoreTextView;
      TextView homeScoreTextView = (TextView) rootView.findViewById(id);
      if (homeScoreTextView == null) {
        break missingId;
      }

      id = R.id.homeTextView;
      TextView homeTextView = (TextView) rootView.findViewById(id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.scoreLiveTextView;
      TextView scoreLiveTextView = (TextView) rootView.findViewById(id);
      if (scoreLiveTextView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new LayoutScoreDetailGameInfoBinding(rootView, awayImageView,
          awayInfoConstraintLayout, awayScoreTextView, awayTextView, homeImageView,
          homeInfoConstraintLayout, homeScoreTextView, homeTextView, scoreLiveTextView);
    }
    // getResourceName turns that id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
