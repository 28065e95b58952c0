/*
 * Wraps one inflated layout resource and gives typed, non-null access to nineteen of its child
 * views plus its ConstraintLayout root. Both inflate overloads lead to inflate(inflater, parent,
 * attachToParent), which inflates the layout and passes the root to bind. bind looks up each child
 * by id in a fixed order. It then either builds the binding through the private constructor or
 * throws on the first id it cannot find. Callers may also call bind directly on a view they
 * inflated themselves. All fields are final, so the binding keeps pointing at the views found at
 * bind time even if the tree changes later.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class LayoutAccountProfileSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields, like every public field below, are final and set once by the
   * constructor. bind constructs an instance only after every lookup returned non-null, so none of
   * them is ever null.
   */
  @NonNull
  public final ConstraintLayout constraintBets;

  @NonNull
  public final ConstraintLayout constraintManageAcct;

  @NonNull
  public final ConstraintLayout constraintManageTv;

  @NonNull
  public final ConstraintLayout constraintMyFav;

  @NonNull
  public final ConstraintLayout constraintProfile;

  /**
   * There are only four ImageView fields, one fewer than each of the other groups, because bind
   * looks up no arrow id for the profile entries.
   */
  @NonNull
  public final ImageView imgArrowBets;

  @NonNull
  public final ImageView imgArrowManageAcct;

  @NonNull
  public final ImageView imgArrowManageTv;

  @NonNull
  public final ImageView imgArrowMyFav;

  @NonNull
  public final MaterialTextView txtBets;

  @NonNull
  public final MaterialTextView txtManageAcct;

  @NonNull
  public final MaterialTextView txtManageTv;

  @NonNull
  public final MaterialTextView txtMyFav;

  @NonNull
  public final MaterialTextView txtProfile;

  @NonNull
  public final View viewBets;

  @NonNull
  public final View viewManageAcct;

  @NonNull
  public final View viewManageTv;

  @NonNull
  public final View viewMyFav;

  @NonNull
  public final View viewProfile;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. The
   * parameters arrive in the same order bind looks the views up.
   */
  private LayoutAccountProfileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBets, @NonNull ConstraintLayout constraintManageAcct,
      @NonNull ConstraintLayout constraintManageTv, @NonNull ConstraintLayout constraintMyFav,
      @NonNull ConstraintLayout constraintProfile, @NonNull ImageView imgArrowBets,
      @NonNull ImageView imgArrowManageAcct, @NonNull ImageView imgArrowManageTv,
      @NonNull ImageView imgArrowMyFav, @NonNull MaterialTextView txtBets,
      @NonNull MaterialTextView txtManageAcct, @NonNull MaterialTextView txtManageTv,
      @NonNull MaterialTextView txtMyFav, @NonNull MaterialTextView txtProfile,
      @NonNull View viewBets, @NonNull View viewManageAcct, @NonNull View viewManageTv,
      @NonNull View viewMyFav, @NonNull View viewProfile) {
    this.rootView = rootView;
    this.constraintBets = constraintBets;
    this.constraintManageAcct = constraintManageAcct;
    this.constraintManageTv = constraintManageTv;
    this.constraintMyFav = constraintMyFav;
    this.constraintProfile = constraintProfile;
    this.imgArrowBets = imgArrowBets;
    this.imgArrowManageAcct = imgArrowManageAcct;
    this.imgArrowManageTv = imgArrowManageTv;
    this.imgArrowMyFav = imgArrowMyFav;
    this.txtBets = txtBets;
    this.txtManageAcct = txtManageAcct;
    this.txtManageTv = txtManageTv;
    this.txtMyFav = txtMyFav;
    this.txtProfile = txtProfile;
    this.viewBets = viewBets;
    this.viewManageAcct = viewManageAcct;
    this.viewManageTv = viewManageTv;
    this.viewMyFav = viewMyFav;
    this.viewProfile = viewProfile;
  }

  /**
   * Returns the very view object bind received, so adding it to or removing it from a container
   * changes the live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Root layout attributes that need a parent to become
   * LayoutParams are therefore not applied, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutAccountProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the parent's type. Because false is
   * always given to inflate, the returned view is the layout root rather than the parent.
   * Attachment is done here with addView instead, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutAccountProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partly filled binding, so code holding a binding can use
   * every field without null checks.
   */
  @NonNull
  public static LayoutAccountProfileSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The labeled block works as a forward jump. Each break lands just past its closing brace with
    // id still holding the id that failed, and only a complete pass reaches the return inside. For
    // example, if constraint_bets is found but constraint_manage_acct is not, id equals
    // R.id.constraint_manage_acct at the break.
    missingId: {
      id = R.id.constraint_bets;
      ConstraintLayout constraintBets = rootView.findViewById(id);
      if (constraintBets == null) {
        break missingId;
      }

      id = R.id.constraint_manage_acct;
      ConstraintLayout constraintManageAcct = rootView.findViewById(id);
      if (constraintManageAcct == null) {
        break missingId;
      }

      id = R.id.constraint_manage_tv;
      ConstraintLayout constraintManageTv = rootView.findViewById(id);
      if (constraintManageTv == null) {
        break missingId;
      }

      id = R.id.constraint_my_fav;
      ConstraintLayout constraintMyFav = rootView.findViewById(id);
      if (constraintMyFav == null) {
        break missingId;
      }

      id = R.id.constraint_profile;
      ConstraintLayout constraintProfile = rootView.findViewById(id);
      if (constraintProfile == null) {
        break missingId;
      }

      id = R.id.img_arrow_bets;
      ImageView imgArrowBets = rootView.findViewById(id);
      if (imgArrowBets == null) {
        break missingId;
      }

      id = R.id.img_arrow_manage_acct;
      ImageView imgArrowManageAcct = rootView.findViewById(id);
      if (imgArrowManageAcct == null) {
        break missingId;
      }

      id = R.id.img_arrow_manage_tv;
      ImageView imgArrowManageTv = rootView.findViewById(id);
      if (imgArrowManageTv == null) {
        break missingId;
      }

      id = R.id.img_arrow_my_fav;
      ImageView imgArrowMyFav = rootView.findViewById(id);
      if (imgArrowMyFav == null) {
        break missingId;
      }

      id = R.id.txt_bets;
      MaterialTextView txtBets = rootView.findViewById(id);
      if (txtBets == null) {
        break missingId;
      }

      id = R.id.txt_manage_acct;
      MaterialTextView txtManageAcct = rootView.findViewById(id);
      if (txtManageAcct == null) {
        break missingId;
      }

      id = R.id.txt_manage_tv;
      MaterialTextView txtManageTv = rootView.findViewById(id);
      if (txtManageTv == null) {
        break missingId;
      }

      id = R.id.txt_my_fav;
      MaterialTextView txtMyFav = rootView.findViewById(id);
      if (txtMyFav == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      MaterialTextView txtProfile = rootView.findViewById(id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.view_bets;
      View viewBets = rootView.findViewById(id);
      if (viewBets == null) {
        break missingId;
      }

      id = R.id.view_manage_acct;
      View viewManageAcct = rootView.findViewById(id);
      if (viewManageAcct == null) {
        break missingId;
      }

      id = R.id.view_manage_tv;
      View viewManageTv = rootView.findViewById(id);
      if (viewManageTv == null) {
        break missingId;
      }

      id = R.id.view_my_fav;
      View viewMyFav = rootView.findViewById(id);
      if (viewMyFav == null) {
        break missingId;
      }

      id = R.id.view_profile;
      View viewProfile = rootView.findViewById(id);
      if (viewProfile == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException instead of a missing-id
      // message.
      return new LayoutAccountProfileSectionBinding((ConstraintLayout) rootView, constraintBets,
          constraintManageAcct, constraintManageTv, constraintMyFav, constraintProfile,
          imgArrowBets, imgArrowManageAcct, imgArrowManageTv, imgArrowMyFav, txtBets,
          txtManageAcct, txtManageTv, txtMyFav, txtProfile, viewBets, viewManageAcct, viewManageTv,
          viewMyFav, viewProfile);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which for the example above ends in id/constraint_manage_acct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
