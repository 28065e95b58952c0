/*
 * Inflates the notification onboarding screen and holds typed references to eleven views under a
 * ConstraintLayout root. They are three guidelines, three images, two texts, a nested content
 * layout, a text view and two buttons. The inflate overloads create the tree and delegate to bind.
 * bind resolves each id in a fixed sequence under the root and builds the holder only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentOnboardNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three guidelines only position other views within the ConstraintLayout, yet bind treats
   * each as required.
   */
  @NonNull
  public final Guideline guidelineNotificationDesc;

  @NonNull
  public final Guideline guidelineNotificationHeader;

  @NonNull
  public final Guideline guidelineNotificationImg;

  @NonNull
  public final ImageView onboardFootballPlayerImg;

  @NonNull
  public final TextView onboardNotificationsContent;

  /**
   * A nested ConstraintLayout found by its own id, distinct from rootView, which is the layout
   * root.
   */
  @NonNull
  public final ConstraintLayout onboardNotificationsContentLayout;

  /**
   * Typed as Button, so any Button subclass at this id satisfies the lookup.
   */
  @NonNull
  public final Button onboardNotificationsCreate;

  @NonNull
  public final Button onboardNotificationsLogin;

  @NonNull
  public final ImageView onboardNotificationsScreenImg;

  @NonNull
  public final TextView onboardNotificationsTxt;

  @NonNull
  public final ImageView slantGreenImg;

  private FragmentOnboardNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineNotificationDesc,
      @NonNull Guideline guidelineNotificationHeader, @NonNull Guideline guidelineNotificationImg,
      @NonNull ImageView onboardFootballPlayerImg, @NonNull TextView onboardNotificationsContent,
      @NonNull ConstraintLayout onboardNotificationsContentLayout,
      @NonNull Button onboardNotificationsCreate, @NonNull Button onboardNotificationsLogin,
      @NonNull ImageView onboardNotificationsScreenImg, @NonNull TextView onboardNotificationsTxt,
      @NonNull ImageView slantGreenImg) {
    this.rootView = rootView;
    this.guidelineNotificationDesc = guidelineNotificationDesc;
    this.guidelineNotificationHeader = guidelineNotificationHeader;
    this.guidelineNotificationImg = guidelineNotificationImg;
    this.onboardFootballPlayerImg = onboardFootballPlayerImg;
    this.onboardNotificationsContent = onboardNotificationsContent;
    this.onboardNotificationsContentLayout = onboardNotificationsContentLayout;
    this.onboardNotificationsCreate = onboardNotificationsCreate;
    this.onboardNotificationsLogin = onboardNotificationsLogin;
    this.onboardNotificationsScreenImg = onboardNotificationsScreenImg;
    this.onboardNotificationsTxt = onboardNotificationsTxt;
    this.slantGreenImg = slantGreenImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root goes to bind; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_onboard_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Eleven lookups run in declaration order. Each one overwrites id first, so a break always
    // leaves id equal to the view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.guideline_notification_desc;
      Guideline guidelineNotificationDesc = rootView.findViewById(id);
      if (guidelineNotificationDesc == null) {
        break missingId;
      }

      id = R.id.guideline_notification_header;
      Guideline guidelineNotificationHeader = rootView.findViewById(id);
      if (guidelineNotificationHeader == null) {
        break missingId;
      }

      id = R.id.guideline_notification_img;
      Guideline guidelineNotificationImg = rootView.findViewById(id);
      if (guidelineNotificationImg == null) {
        break missingId;
      }

      id = R.id.onboard_football_player_img;
      ImageView onboardFootballPlayerImg = rootView.findViewById(id);
      if (onboardFootballPlayerImg == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_content;
      TextView onboardNotificationsContent = rootView.findViewById(id);
      if (onboardNotificationsContent == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_content_layout;
      // Searched by id beneath the root, so if this id were placed on the root element itself,
      // findViewById would return the root and both fields would refer to one view.
      ConstraintLayout onboardNotificationsContentLayout = rootView.findViewById(id);
      if (onboardNotificationsContentLayout == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_create;
      Button onboardNotificationsCreate = rootView.findViewById(id);
      if (onboardNotificationsCreate == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_login;
      Button onboardNotificationsLogin = rootView.findViewById(id);
      if (onboardNotificationsLogin == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_screen_img;
      ImageView onboardNotificationsScreenImg = rootView.findViewById(id);
      if (onboardNotificationsScreenImg == null) {
        break missingId;
      }

      id = R.id.onboard_notifications_txt;
      TextView onboardNotificationsTxt = rootView.findViewById(id);
      if (onboardNotificationsTxt == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all eleven ids resolved.
      id = R.id.slant_green_img;
      ImageView slantGreenImg = rootView.findViewById(id);
      if (slantGreenImg == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException rather
      // than the missing-view exception.
      return new FragmentOnboardNotificationBinding((ConstraintLayout) rootView,
          guidelineNotificationDesc, guidelineNotificationHeader, guidelineNotificationImg,
          onboardFootballPlayerImg, onboardNotificationsContent, onboardNotificationsContentLayout,
          onboardNotificationsCreate, onboardNotificationsLogin, onboardNotificationsScreenImg,
          onboardNotificationsTxt, slantGreenImg);
    }
    // Example: if the first nine views resolve but R.id.onboard_notifications_txt does not, id
    // still holds that value, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
