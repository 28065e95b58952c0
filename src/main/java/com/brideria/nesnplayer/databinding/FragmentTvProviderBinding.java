/*
 * Exposes fourteen views of the fragment_tv_provider layout as typed fields. They are a root
 * ConstraintLayout, a ScrollView with a LinearLayout container, a sign-out bottom container, and
 * two matching groups named login and sign-out. Each group has a ConstraintLayout container, a
 * button MaterialTextView and three numbered MaterialTextViews. inflate builds the tree, and bind
 * walks thirteen ids in a fixed order, stopping at the first absent view; the root field is taken
 * from the root view itself. This class does not show, hide or fill either group.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class FragmentTvProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fragmentTvProviderLoginButton;

  @NonNull
  public final ConstraintLayout fragmentTvProviderLoginContainerConstraintLayout;

  @NonNull
  public final MaterialTextView fragmentTvProviderLoginTextView1;

  @NonNull
  public final MaterialTextView fragmentTvProviderLoginTextView2;

  @NonNull
  public final MaterialTextView fragmentTvProviderLoginTextView3;

  @NonNull
  public final LinearLayout fragmentTvProviderMainContainerLinearLayout;

  @NonNull
  public final ScrollView fragmentTvProviderMainScrollView;

  /**
   * Duplicates what getRoot returns: the root is reachable both through getRoot and through this
   * public field.
   */
  @NonNull
  public final ConstraintLayout fragmentTvProviderRootConstraintLayout;

  @NonNull
  public final ConstraintLayout fragmentTvProviderSignOutBottomContainerConstraintLayout;

  @NonNull
  public final MaterialTextView fragmentTvProviderSignOutButton;

  @NonNull
  public final ConstraintLayout fragmentTvProviderSignOutContainerConstraintLayout;

  @NonNull
  public final MaterialTextView fragmentTvProviderSignOutTextView1;

  @NonNull
  public final MaterialTextView fragmentTvProviderSignOutTextView2;

  @NonNull
  public final MaterialTextView fragmentTvProviderSignOutTextView3;

  /**
   * Private, so only bind creates instances; many parameters share the type MaterialTextView or
   * ConstraintLayout, so swapping two of them in the call from bind would still compile but assign
   * views to the wrong fields.
   */
  private FragmentTvProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentTvProviderLoginButton,
      @NonNull ConstraintLayout fragmentTvProviderLoginContainerConstraintLayout,
      @NonNull MaterialTextView fragmentTvProviderLoginTextView1,
      @NonNull MaterialTextView fragmentTvProviderLoginTextView2,
      @NonNull MaterialTextView fragmentTvProviderLoginTextView3,
      @NonNull LinearLayout fragmentTvProviderMainContainerLinearLayout,
      @NonNull ScrollView fragmentTvProviderMainScrollView,
      @NonNull ConstraintLayout fragmentTvProviderRootConstraintLayout,
      @NonNull ConstraintLayout fragmentTvProviderSignOutBottomContainerConstraintLayout,
      @NonNull MaterialTextView fragmentTvProviderSignOutButton,
      @NonNull ConstraintLayout fragmentTvProviderSignOutContainerConstraintLayout,
      @NonNull MaterialTextView fragmentTvProviderSignOutTextView1,
      @NonNull MaterialTextView fragmentTvProviderSignOutTextView2,
      @NonNull MaterialTextView fragmentTvProviderSignOutTextView3) {
    this.rootView = rootView;
    this.fragmentTvProviderLoginButton = fragmentTvProviderLoginButton;
    this.fragmentTvProviderLoginContainerConstraintLayout = fragmentTvProviderLoginContainerConstraintLayout;
    this.fragmentTvProviderLoginTextView1 = fragmentTvProviderLoginTextView1;
    this.fragmentTvProviderLoginTextView2 = fragmentTvProviderLoginTextView2;
    this.fragmentTvProviderLoginTextView3 = fragmentTvProviderLoginTextView3;
    this.fragmentTvProviderMainContainerLinearLayout = fragmentTvProviderMainContainerLinearLayout;
    this.fragmentTvProviderMainScrollView = fragmentTvProviderMainScrollView;
    this.fragmentTvProviderRootConstraintLayout = fragmentTvProviderRootConstraintLayout;
    this.fragmentTvProviderSignOutBottomContainerConstraintLayout = fragmentTvProviderSignOutBottomContainerConstraintLayout;
    this.fragmentTvProviderSignOutButton = fragmentTvProviderSignOutButton;
    this.fragmentTvProviderSignOutContainerConstraintLayout = fragmentTvProviderSignOutContainerConstraintLayout;
    this.fragmentTvProviderSignOutTextView1 = fragmentTvProviderSignOutTextView1;
    this.fragmentTvProviderSignOutTextView2 = fragmentTvProviderSignOutTextView2;
    this.fragmentTvProviderSignOutTextView3 = fragmentTvProviderSignOutTextView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true, addView
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tv_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvProviderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several ids are missing
      // the exception names the earliest in that order, such as the login button before any
      // sign-out view.
      id = R.id.fragment_tv_provider_login_button;
      MaterialTextView fragmentTvProviderLoginButton = rootView.findViewById(id);
      if (fragmentTvProviderLoginButton == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_login_container_constraint_layout;
      // Each container and its text views are fetched separately from the root, so every one is
      // required even if they are nested inside each other.
      ConstraintLayout fragmentTvProviderLoginContainerConstraintLayout = rootView.findViewById(id);
      if (fragmentTvProviderLoginContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_login_text_view_1;
      MaterialTextView fragmentTvProviderLoginTextView1 = rootView.findViewById(id);
      if (fragmentTvProviderLoginTextView1 == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_login_text_view_2;
      MaterialTextView fragmentTvProviderLoginTextView2 = rootView.findViewById(id);
      if (fragmentTvProviderLoginTextView2 == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_login_text_view_3;
      MaterialTextView fragmentTvProviderLoginTextView3 = rootView.findViewById(id);
      if (fragmentTvProviderLoginTextView3 == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_main_container_linear_layout;
      LinearLayout fragmentTvProviderMainContainerLinearLayout = rootView.findViewById(id);
      if (fragmentTvProviderMainContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_main_scroll_view;
      ScrollView fragmentTvProviderMainScrollView = rootView.findViewById(id);
      if (fragmentTvProviderMainScrollView == null) {
        break missingId;
      }

      // The root field needs no lookup: the root itself is cast, so it can never be the missing
      // view, and a root that is not a ConstraintLayout fails here with ClassCastException before
      // the remaining lookups.
      ConstraintLayout fragmentTvProviderRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_tv_provider_sign_out_bottom_container_constraint_layout;
      // The bottom container comes before the sign-out button and container purely because of name
      // order.
      ConstraintLayout fragmentTvProviderSignOutBottomContainerConstraintLayout = rootView.findViewById(id);
      if (fragmentTvProviderSignOutBottomContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_sign_out_button;
      MaterialTextView fragmentTvProviderSignOutButton = rootView.findViewById(id);
      if (fragmentTvProviderSignOutButton == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_sign_out_container_constraint_layout;
      ConstraintLayout fragmentTvProviderSignOutContainerConstraintLayout = rootView.findViewById(id);
      if (fragmentTvProviderSignOutContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_sign_out_text_view_1;
      MaterialTextView fragmentTvProviderSignOutTextView1 = rootView.findViewById(id);
      if (fragmentTvProviderSignOutTextView1 == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_sign_out_text_view_2;
      MaterialTextView fragmentTvProviderSignOutTextView2 = rootView.findViewById(id);
      if (fragmentTvProviderSignOutTextView2 == null) {
        break missingId;
      }

      id = R.id.fragment_tv_provider_sign_out_text_view_3;
      MaterialTextView fragmentTvProviderSignOutTextView3 = rootView.findViewById(id);
      if (fragmentTvProviderSignOutTextView3 == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, as the private root and as the public root field,
      // so both refer to one object.
      return new FragmentTvProviderBinding((ConstraintLayout) rootView,
          fragmentTvProviderLoginButton, fragmentTvProviderLoginContainerConstraintLayout,
          fragmentTvProviderLoginTextView1, fragmentTvProviderLoginTextView2,
          fragmentTvProviderLoginTextView3, fragmentTvProviderMainContainerLinearLayout,
          fragmentTvProviderMainScrollView, fragmentTvProviderRootConstraintLayout,
          fragmentTvProviderSignOutBottomContainerConstraintLayout,
          fragmentTvProviderSignOutButton, fragmentTvProviderSignOutContainerConstraintLayout,
          fragmentTvProviderSignOutTextView1, fragmentTvProviderSignOutTextView2,
          fragmentTvProviderSignOutTextView3);
    }
    // With thirteen lookups, id shows which one failed; e.g. if the first seven succeed and the
    // bottom container is absent, the message ends with
    // id/fragment_tv_provider_sign_out_bottom_container_constraint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
