/*
 * Binds the fragment_authentication layout to typed, final references to two buttons, two images
 * and three text views. inflate creates the tree and calls bind, which can also be called on a
 * root that already exists. bind resolves seven ids in a fixed order with no nested bindings and
 * builds the instance only when every lookup returned a view. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the given root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginFacebookButton;

  @NonNull
  public final Button loginGoogleButton;

  @NonNull
  public final ImageView loginPlayersImg;

  @NonNull
  public final ImageView loginSlantBlueImg;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final TextView loginTermsPrivacy;

  @NonNull
  public final TextView loginTitle;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private FragmentAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginFacebookButton, @NonNull Button loginGoogleButton,
      @NonNull ImageView loginPlayersImg, @NonNull ImageView loginSlantBlueImg,
      @NonNull TextView loginSubtitle, @NonNull TextView loginTermsPrivacy,
      @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.loginPlayersImg = loginPlayersImg;
    this.loginSlantBlueImg = loginSlantBlueImg;
    this.loginSubtitle = loginSubtitle;
    this.loginTermsPrivacy = loginTermsPrivacy;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is the layout root; any adding to the parent
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Each findViewById result is cast to the declared local type at assignment, so a view with
    // this id but another class throws ClassCastException, not a null break.
    missingId: {
      id = R.id.login_facebook_button;
      Button loginFacebookButton = rootView.findViewById(R.id.login_facebook_button);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      Button loginGoogleButton = rootView.findViewById(R.id.login_google_button);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.login_players_img;
      ImageView loginPlayersImg = rootView.findViewById(R.id.login_players_img);
      if (loginPlayersImg == null) {
        break missingId;
      }

      id = R.id.login_slant_blue_img;
      ImageView loginSlantBlueImg = rootView.findViewById(R.id.login_slant_blue_img);
      if (loginSlantBlueImg == null) {
        break missingId;
      }

      id = R.id.login_subtitle;
      TextView loginSubtitle = rootView.findViewById(R.id.login_subtitle);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.login_terms_privacy;
      TextView loginTermsPrivacy = rootView.findViewById(R.id.login_terms_privacy);
      if (loginTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      // Reached only after the seventh lookup, login_title, succeeds.
      return new FragmentAuthenticationBinding((ConstraintLayout) rootView, loginFacebookButton,
          loginGoogleButton, loginPlayersImg, loginSlantBlueImg, loginSubtitle, loginTermsPrivacy,
          loginTitle);
    }
    // Only the first failing id is reported; if login_subtitle is missing, four lookups pass and
    // the last two are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
