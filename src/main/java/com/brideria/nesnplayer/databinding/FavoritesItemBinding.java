/*
 * Binds the favorites_item layout: a ConstraintLayout root holding a star image, a team image and
 * a team name text. bind looks these up by id in that order and stops at the first one absent,
 * reporting its resource name. Only when all three exist does it build the binding, after which
 * callers reach the views through final public fields and the root through getRoot.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FavoritesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The star and team images are both ImageView, so the compiler would not catch one passed in
   * place of the other to the constructor; bind passes them in declared order.
   */
  @NonNull
  public final ImageView favoritesItemStarImg;

  @NonNull
  public final ImageView favoritesItemTeamImg;

  @NonNull
  public final TextView favoritesItemTeamTxt;

  private FavoritesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoritesItemStarImg, @NonNull ImageView favoritesItemTeamImg,
      @NonNull TextView favoritesItemTeamTxt) {
    this.rootView = rootView;
    this.favoritesItemStarImg = favoritesItemStarImg;
    this.favoritesItemTeamImg = favoritesItemTeamImg;
    this.favoritesItemTeamTxt = favoritesItemTeamTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The star image is checked first, so a layout missing all three views reports
      // favorites_item_star_img.
      id = R.id.favorites_item_star_img;
      ImageView favoritesItemStarImg = rootView.findViewById(id);
      if (favoritesItemStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_item_team_img;
      ImageView favoritesItemTeamImg = rootView.findViewById(id);
      if (favoritesItemTeamImg == null) {
        break missingId;
      }

      // Looked up as TextView, so any TextView subclass under this id is accepted.
      id = R.id.favorites_item_team_txt;
      TextView favoritesItemTeamTxt = rootView.findViewById(id);
      if (favoritesItemTeamTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all three lookups have succeeded.
      return new FavoritesItemBinding((ConstraintLayout) rootView, favoritesItemStarImg,
          favoritesItemTeamImg, favoritesItemTeamTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
