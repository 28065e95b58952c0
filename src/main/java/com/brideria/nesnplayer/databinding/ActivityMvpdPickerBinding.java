/*
 * Binds the activity_mvpd_picker layout, a ConstraintLayout root containing an included action
 * bar, a scroll view, a RecyclerView, a FragmentContainerView and several text, image and
 * container views. bind runs fourteen id lookups in a fixed order, wraps the included action bar
 * with CustomActionBarBinding.bind, and reuses the root for mvpdPickerRootConstraintLayout. The
 * holder is constructed only once every lookup succeeds; otherwise the first absent id is reported
 * in a NullPointerException. The inflate overloads produce the view tree and hand it to bind.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ActivityMvpdPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder built from the included view, not the view itself.
   */
  @NonNull
  public final CustomActionBarBinding mvpdPickerActionBar;

  /**
   * Only the container view is bound here; putting fragments into it is left to the code using
   * this holder.
   */
  @NonNull
  public final FragmentContainerView mvpdPickerFragmentContainerView;

  @NonNull
  public final LinearLayout mvpdPickerMainContainerLinearLayout;

  @NonNull
  public final ConstraintLayout mvpdPickerMoreProvidersContainerConstraintLayout;

  @NonNull
  public final ImageView mvpdPickerMoreProvidersImageView1;

  @NonNull
  public final TextView mvpdPickerMoreProvidersTextView1;

  @NonNull
  public final TextView mvpdPickerMoreProvidersTextView2;

  /**
   * Typed as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View mvpdPickerMoreProvidersTextView2BottomSeparatorView;

  /**
   * bind sets neither an adapter nor a layout manager on this list.
   */
  @NonNull
  public final RecyclerView mvpdPickerPremiumProvidersList;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout mvpdPickerRootConstraintLayout;

  @NonNull
  public final ScrollView mvpdPickerScrollView;

  @NonNull
  public final TextView mvpdPickerTextView1;

  @NonNull
  public final ConstraintLayout mvpdPickerTextView1ContainerConstraintLayout;

  @NonNull
  public final TextView mvpdPickerTextView2;

  @NonNull
  public final TextView mvpdPickerTextView3;

  private ActivityMvpdPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding mvpdPickerActionBar,
      @NonNull FragmentContainerView mvpdPickerFragmentContainerView,
      @NonNull LinearLayout mvpdPickerMainContainerLinearLayout,
      @NonNull ConstraintLayout mvpdPickerMoreProvidersContainerConstraintLayout,
      @NonNull ImageView mvpdPickerMoreProvidersImageView1,
      @NonNull TextView mvpdPickerMoreProvidersTextView1,
      @NonNull TextView mvpdPickerMoreProvidersTextView2,
      @NonNull View mvpdPickerMoreProvidersTextView2BottomSeparatorView,
      @NonNull RecyclerView mvpdPickerPremiumProvidersList,
      @NonNull ConstraintLayout mvpdPickerRootConstraintLayout,
      @NonNull ScrollView mvpdPickerScrollView, @NonNull TextView mvpdPickerTextView1,
      @NonNull ConstraintLayout mvpdPickerTextView1ContainerConstraintLayout,
      @NonNull TextView mvpdPickerTextView2, @NonNull TextView mvpdPickerTextView3) {
    this.rootView = rootView;
    this.mvpdPickerActionBar = mvpdPickerActionBar;
    this.mvpdPickerFragmentContainerView = mvpdPickerFragmentContainerView;
    this.mvpdPickerMainContainerLinearLayout = mvpdPickerMainContainerLinearLayout;
    this.mvpdPickerMoreProvidersContainerConstraintLayout = mvpdPickerMoreProvidersContainerConstraintLayout;
    this.mvpdPickerMoreProvidersImageView1 = mvpdPickerMoreProvidersImageView1;
    this.mvpdPickerMoreProvidersTextView1 = mvpdPickerMoreProvidersTextView1;
    this.mvpdPickerMoreProvidersTextView2 = mvpdPickerMoreProvidersTextView2;
    this.mvpdPickerMoreProvidersTextView2BottomSeparatorView = mvpdPickerMoreProvidersTextView2BottomSeparatorView;
    this.mvpdPickerPremiumProvidersList = mvpdPickerPremiumProvidersList;
    this.mvpdPickerRootConstraintLayout = mvpdPickerRootConstraintLayout;
    this.mvpdPickerScrollView = mvpdPickerScrollView;
    this.mvpdPickerTextView1 = mvpdPickerTextView1;
    this.mvpdPickerTextView1ContainerConstraintLayout = mvpdPickerTextView1ContainerConstraintLayout;
    this.mvpdPickerTextView2 = mvpdPickerTextView2;
    this.mvpdPickerTextView3 = mvpdPickerTextView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMvpdPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMvpdPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which bind needs. Attaching, if asked, happens separately below, and a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mvpd_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMvpdPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the fourteen lookups sets id first, so a break always leaves id naming the view
    // searched last. For example, if the layout has everything through mvpd_picker_scroll_view but
    // lacks mvpd_picker_text_view_1, id is R.id.mvpd_picker_text_view_1 at the break, and the
    // three later ids are never searched.
    missingId: {
      id = R.id.mvpd_picker_action_bar;
      View mvpdPickerActionBar = rootView.findViewById(id);
      if (mvpdPickerActionBar == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later one fails, this nested holder is discarded
      // along with the rest.
      CustomActionBarBinding binding_mvpdPickerActionBar = CustomActionBarBinding.bind(mvpdPickerActionBar);

      id = R.id.mvpd_picker_fragment_container_view;
      FragmentContainerView mvpdPickerFragmentContainerView = rootView.findViewById(id);
      if (mvpdPickerFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_main_container_linear_layout;
      LinearLayout mvpdPickerMainContainerLinearLayout = rootView.findViewById(id);
      if (mvpdPickerMainContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_more_providers_container_constraint_layout;
      ConstraintLayout mvpdPickerMoreProvidersContainerConstraintLayout = rootView.findViewById(id);
      if (mvpdPickerMoreProvidersContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_more_providers_image_view_1;
      ImageView mvpdPickerMoreProvidersImageView1 = rootView.findViewById(id);
      if (mvpdPickerMoreProvidersImageView1 == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_more_providers_text_view_1;
      TextView mvpdPickerMoreProvidersTextView1 = rootView.findViewById(id);
      if (mvpdPickerMoreProvidersTextView1 == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_more_providers_text_view_2;
      TextView mvpdPickerMoreProvidersTextView2 = rootView.findViewById(id);
      if (mvpdPickerMoreProvidersTextView2 == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_more_providers_text_view_2_bottom_separator_view;
      // Looked up as plain View, so any view type under this id is accepted without a cast
      // failure.
      View mvpdPickerMoreProvidersTextView2BottomSeparatorView = rootView.findViewById(id);
      if (mvpdPickerMoreProvidersTextView2BottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_premium_providers_list;
      // A view of another class under this id fails on the assignment with ClassCastException, not
      // with the missing-view message.
      RecyclerView mvpdPickerPremiumProvidersList = rootView.findViewById(id);
      if (mvpdPickerPremiumProvidersList == null) {
        break missingId;
      }

      // Cast rather than searched, so it leaves id at the list's id and cannot reach the
      // missing-view path.
      ConstraintLayout mvpdPickerRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.mvpd_picker_scroll_view;
      ScrollView mvpdPickerScrollView = rootView.findViewById(id);
      if (mvpdPickerScrollView == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_text_view_1;
      TextView mvpdPickerTextView1 = rootView.findViewById(id);
      if (mvpdPickerTextView1 == null) {
        break missingId;
      }

      // Both this container and mvpd_picker_text_view_1 must exist, but they are checked
      // independently, so whether one is nested in the other is not verified.
      id = R.id.mvpd_picker_text_view_1_container_constraint_layout;
      ConstraintLayout mvpdPickerTextView1ContainerConstraintLayout = rootView.findViewById(id);
      if (mvpdPickerTextView1ContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_text_view_2;
      TextView mvpdPickerTextView2 = rootView.findViewById(id);
      if (mvpdPickerTextView2 == null) {
        break missingId;
      }

      id = R.id.mvpd_picker_text_view_3;
      TextView mvpdPickerTextView3 = rootView.findViewById(id);
      if (mvpdPickerTextView3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMvpdPickerBinding((ConstraintLayout) rootView, binding_mvpdPickerActionBar,
          mvpdPickerFragmentContainerView, mvpdPickerMainContainerLinearLayout,
          mvpdPickerMoreProvidersContainerConstraintLayout, mvpdPickerMoreProvidersImageView1,
          mvpdPickerMoreProvidersTextView1, mvpdPickerMoreProvidersTextView2,
          mvpdPickerMoreProvidersTextView2BottomSeparatorView, mvpdPickerPremiumProvidersList,
          mvpdPickerRootConstraintLayout, mvpdPickerScrollView, mvpdPickerTextView1,
          mvpdPickerTextView1ContainerConstraintLayout, mvpdPickerTextView2, mvpdPickerTextView3);
    }
    // getResourceName gives the id's package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
