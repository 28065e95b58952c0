/*
 * Binds the largest of these layouts: twenty-seven child views plus a ConstraintLayout root.
 * Either inflate overload inflates the layout resource and passes its root to bind. bind finds
 * each child by id in a fixed order, stops at the first id that returns null, and throws with that
 * id's resource name. When every lookup succeeds, the views go to the private constructor, which
 * stores them in final fields. Callers then reach the views through these fields and the root
 * through getRoot.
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

public final class LayoutAccountSupportSectionsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven ConstraintLayout fields. Like every public field below, each is final, assigned once,
   * and non-null because bind constructs only after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout constraintAbout;

  @NonNull
  public final ConstraintLayout constraintAppAbout;

  @NonNull
  public final ConstraintLayout constraintContact;

  @NonNull
  public final ConstraintLayout constraintHelp;

  @NonNull
  public final ConstraintLayout constraintPrivacy;

  @NonNull
  public final ConstraintLayout constraintSupport;

  @NonNull
  public final ConstraintLayout constraintTerms;

  /**
   * Only six ImageView fields, against seven in each other group, because bind looks up no arrow
   * id for the support entries. Code that loops over matching fields must not assume the groups
   * line up one to one.
   */
  @NonNull
  public final ImageView imgArrowAbout;

  @NonNull
  public final ImageView imgArrowAppAbout;

  @NonNull
  public final ImageView imgArrowContact;

  @NonNull
  public final ImageView imgArrowHelp;

  @NonNull
  public final ImageView imgArrowPrivacy;

  @NonNull
  public final ImageView imgArrowTerms;

  @NonNull
  public final MaterialTextView txtAbout;

  @NonNull
  public final MaterialTextView txtAppAbout;

  @NonNull
  public final MaterialTextView txtContact;

  @NonNull
  public final MaterialTextView txtHelp;

  @NonNull
  public final MaterialTextView txtPrivacy;

  @NonNull
  public final MaterialTextView txtSupport;

  @NonNull
  public final MaterialTextView txtTerms;

  /**
   * The View fields are typed as plain View, so reaching subtype methods requires a cast by the
   * caller.
   */
  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewAppAbout;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewSupport;

  @NonNull
  public final View viewTerms;

  /**
   * Takes twenty-eight arguments in exactly the order bind looks them up. Many share a type, so
   * swapping two same-typed arguments would still compile and silently bind the wrong views. The
   * constructor is private, so bind is the only caller.
   */
  private LayoutAccountSupportSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAbout, @NonNull ConstraintLayout constraintAppAbout,
      @NonNull ConstraintLayout constraintContact, @NonNull ConstraintLayout constraintHelp,
      @NonNull ConstraintLayout constraintPrivacy, @NonNull ConstraintLayout constraintSupport,
      @NonNull ConstraintLayout constraintTerms, @NonNull ImageView imgArrowAbout,
      @NonNull ImageView imgArrowAppAbout, @NonNull ImageView imgArrowContact,
      @NonNull ImageView imgArrowHelp, @NonNull ImageView imgArrowPrivacy,
      @NonNull ImageView imgArrowTerms, @NonNull MaterialTextView txtAbout,
      @NonNull MaterialTextView txtAppAbout, @NonNull MaterialTextView txtContact,
      @NonNull MaterialTextView txtHelp, @NonNull MaterialTextView txtPrivacy,
      @NonNull MaterialTextView txtSupport, @NonNull MaterialTextView txtTerms,
      @NonNull View viewAbout, @NonNull View viewAppAbout, @NonNull View viewContact,
      @NonNull View viewHelp, @NonNull View viewPrivacy, @NonNull View viewSupport,
      @NonNull View viewTerms) {
    this.rootView = rootView;
    this.constraintAbout = constraintAbout;
    this.constraintAppAbout = constraintAppAbout;
    this.constraintContact = constraintContact;
    this.constraintHelp = constraintHelp;
    this.constraintPrivacy = constraintPrivacy;
    this.constraintSupport = constraintSupport;
    this.constraintTerms = constraintTerms;
    this.imgArrowAbout = imgArrowAbout;
    this.imgArrowAppAbout = imgArrowAppAbout;
    this.imgArrowContact = imgArrowContact;
    this.imgArrowHelp = imgArrowHelp;
    this.imgArrowPrivacy = imgArrowPrivacy;
    this.imgArrowTerms = imgArrowTerms;
    this.txtAbout = txtAbout;
    this.txtAppAbout = txtAppAbout;
    this.txtContact = txtContact;
    this.txtHelp = txtHelp;
    this.txtPrivacy = txtPrivacy;
    this.txtSupport = txtSupport;
    this.txtTerms = txtTerms;
    this.viewAbout = viewAbout;
    this.viewAppAbout = viewAppAbout;
    this.viewContact = viewContact;
    this.viewHelp = viewHelp;
    this.viewPrivacy = viewPrivacy;
    this.viewSupport = viewSupport;
    this.viewTerms = viewTerms;
  }

  /**
   * Returns the view object bind received, unchanged, so attaching or detaching it affects the
   * live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Root layout attributes that need a parent to become
   * LayoutParams are dropped, and the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutAccountSupportSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so LayoutParams of the right type can be created.
   * Attachment is always left to the explicit addView, so inflate returns the layout root and not
   * the parent. parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutAccountSupportSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account_support_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id throws while the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Runs twenty-seven separate findViewById searches of the subtree. Keeping the returned binding
   * avoids repeating them, since the fields already hold every view.
   */
  @NonNull
  public static LayoutAccountSupportSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Each break jumps just past this block with id still holding the id whose lookup failed.
    // Because checks run in declaration order, only the first missing view is reported. For
    // example, if constraint_about through txt_terms are all found but view_about is missing,
    // twenty lookups succeed and the message names view_about.
    missingId: {
      id = R.id.constraint_about;
      ConstraintLayout constraintAbout = rootView.findViewById(id);
      if (constraintAbout == null) {
        break missingId;
      }

      id = R.id.constraint_app_about;
      ConstraintLayout constraintAppAbout = rootView.findViewById(id);
      if (constraintAppAbout == null) {
        break missingId;
      }

      id = R.id.constraint_contact;
      ConstraintLayout constraintContact = rootView.findViewById(id);
      if (constraintContact == null) {
        break missingId;
      }

      id = R.id.constraint_help;
      ConstraintLayout constraintHelp = rootView.findViewById(id);
      if (constraintHelp == null) {
        break missingId;
      }

      id = R.id.constraint_privacy;
      ConstraintLayout constraintPrivacy = rootView.findViewById(id);
      if (constraintPrivacy == null) {
        break missingId;
      }

      id = R.id.constraint_support;
      ConstraintLayout constraintSupport = rootView.findViewById(id);
      if (constraintSupport == null) {
        break missingId;
      }

      id = R.id.constraint_terms;
      ConstraintLayout constraintTerms = rootView.findViewById(id);
      if (constraintTerms == null) {
        break missingId;
      }

      id = R.id.img_arrow_about;
      ImageView imgArrowAbout = rootView.findViewById(id);
      if (imgArrowAbout == null) {
        break missingId;
      }

      id = R.id.img_arrow_app_about;
      ImageView imgArrowAppAbout = rootView.findViewById(id);
      if (imgArrowAppAbout == null) {
        break missingId;
      }

      id = R.id.img_arrow_contact;
      ImageView imgArrowContact = rootView.findViewById(id);
      if (imgArrowContact == null) {
        break missingId;
      }

      id = R.id.img_arrow_help;
      ImageView imgArrowHelp = rootView.findViewById(id);
      if (imgArrowHelp == null) {
        break missingId;
      }

      id = R.id.img_arrow_privacy;
      ImageView imgArrowPrivacy = rootView.findViewById(id);
      if (imgArrowPrivacy == null) {
        break missingId;
      }

      id = R.id.img_arrow_terms;
      ImageView imgArrowTerms = rootView.findViewById(id);
      if (imgArrowTerms == null) {
        break missingId;
      }

      id = R.id.txt_about;
      MaterialTextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_app_about;
      MaterialTextView txtAppAbout = rootView.findViewById(id);
      if (txtAppAbout == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      MaterialTextView txtContact = rootView.findViewById(id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_help;
      MaterialTextView txtHelp = rootView.findViewById(id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      MaterialTextView txtPrivacy = rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_support;
      MaterialTextView txtSupport = rootView.findViewById(id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      MaterialTextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.view_about;
      View viewAbout = rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_app_about;
      View viewAppAbout = rootView.findViewById(id);
      if (viewAppAbout == null) {
        break missingId;
      }

      id = R.id.view_contact;
      View viewContact = rootView.findViewById(id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.view_help;
      View viewHelp = rootView.findViewById(id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      View viewPrivacy = rootView.findViewById(id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_support;
      View viewSupport = rootView.findViewById(id);
      if (viewSupport == null) {
        break missingId;
      }

      id = R.id.view_terms;
      View viewTerms = rootView.findViewById(id);
      if (viewTerms == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded. A root of another type then
      // fails with ClassCastException, not with a missing-id message.
      return new LayoutAccountSupportSectionsBinding((ConstraintLayout) rootView, constraintAbout,
          constraintAppAbout, constraintContact, constraintHelp, constraintPrivacy,
          constraintSupport, constraintTerms, imgArrowAbout, imgArrowAppAbout, imgArrowContact,
          imgArrowHelp, imgArrowPrivacy, imgArrowTerms, txtAbout, txtAppAbout, txtContact, txtHelp,
          txtPrivacy, txtSupport, txtTerms, viewAbout, viewAppAbout, viewContact, viewHelp,
          viewPrivacy, viewSupport, viewTerms);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
