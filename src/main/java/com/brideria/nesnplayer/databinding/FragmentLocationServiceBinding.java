/*
 * Inflates the location-permission screen and holds typed references to eight child views: two
 * guidelines, a title, a description, a content text, a globe image and two buttons. The inflate
 * overloads build the tree and hand it to bind. bind resolves each child in a fixed order under
 * the root. It throws on the first id it cannot find, so a maintainer who adds or renames a view
 * in the layout must add or rename the matching lookup here.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentLocationServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers, not visible content. They are held here
   * because the layout gives them ids, and bind requires them like any other view.
   */
  @NonNull
  public final Guideline guidelineContentTop;

  @NonNull
  public final Guideline guidelineGlobeUpper;

  /**
   * Both buttons are AppCompatButton, so the layout must declare that type or a subclass at these
   * ids. A plain Button declared there would fail the assignment with ClassCastException inside
   * bind.
   */
  @NonNull
  public final AppCompatButton locationAllow;

  @NonNull
  public final TextView locationContent;

  @NonNull
  public final TextView locationDesc;

  @NonNull
  public final ImageView locationGlobeImg;

  @NonNull
  public final AppCompatButton locationMaybe;

  @NonNull
  public final TextView locationTitle;

  private FragmentLocationServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineContentTop, @NonNull Guideline guidelineGlobeUpper,
      @NonNull AppCompatButton locationAllow, @NonNull TextView locationContent,
      @NonNull TextView locationDesc, @NonNull ImageView locationGlobeImg,
      @NonNull AppCompatButton locationMaybe, @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.guidelineContentTop = guidelineContentTop;
    this.guidelineGlobeUpper = guidelineGlobeUpper;
    this.locationAllow = locationAllow;
    this.locationContent = locationContent;
    this.locationDesc = locationDesc;
    this.locationGlobeImg = locationGlobeImg;
    this.locationMaybe = locationMaybe;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so the layout root, not the parent, goes to bind; attaching
    // happens only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationServiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // The eight lookups run in declaration order. id is overwritten before each lookup, so on a
    // break it names exactly the view that was missing, and no later view is looked up.
    missingId: {
      id = R.id.guideline_content_top;
      Guideline guidelineContentTop = rootView.findViewById(id);
      if (guidelineContentTop == null) {
        break missingId;
      }

      id = R.id.guideline_globe_upper;
      Guideline guidelineGlobeUpper = rootView.findViewById(id);
      if (guidelineGlobeUpper == null) {
        break missingId;
      }

      id = R.id.location_allow;
      AppCompatButton locationAllow = rootView.findViewById(id);
      if (locationAllow == null) {
        break missingId;
      }

      id = R.id.location_content;
      TextView locationContent = rootView.findViewById(id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.location_desc;
      TextView locationDesc = rootView.findViewById(id);
      if (locationDesc == null) {
        break missingId;
      }

      id = R.id.location_globe_img;
      ImageView locationGlobeImg = rootView.findViewById(id);
      if (locationGlobeImg == null) {
        break missingId;
      }

      id = R.id.location_maybe;
      AppCompatButton locationMaybe = rootView.findViewById(id);
      if (locationMaybe == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-view exception.
      return new FragmentLocationServiceBinding((ConstraintLayout) rootView, guidelineContentTop,
          guidelineGlobeUpper, locationAllow, locationContent, locationDesc, locationGlobeImg,
          locationMaybe, locationTitle);
    }
    // getResourceName returns the package-qualified id name, which is appended to the message. It
    // can itself throw if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
