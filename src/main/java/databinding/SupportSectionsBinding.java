/*
 * Holds direct references to the views of the support rows, so callers reach each row and its
 * separator without looking them up by id. The constructor takes every view already found and
 * stores each in a final field. getRoot hands back the outer ConstraintLayout that holds the rows.
 * Whoever builds the binding passes all seventeen views, none of them null per the annotations,
 * and the fields never change after construction.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The account screen's support rows (about, contact, debug, help, privacy, terms, terms of
 * purchase, terms of service), each with its separator.
 */
public final class SupportSectionsBinding implements ViewBinding {
  /**
   * Outer layout of the rows. It is private and reached only through getRoot, which is the
   * ViewBinding contract's way to return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final ConstraintLayout contact;

  @NonNull
  public final ConstraintLayout debug;

  @NonNull
  public final ConstraintLayout help;

  @NonNull
  public final ConstraintLayout privacy;

  @NonNull
  public final ConstraintLayout terms;

  @NonNull
  public final ConstraintLayout termsOfPurchase;

  @NonNull
  public final ConstraintLayout termsOfService;

  /**
   * Each view* field is the separator paired with the row of the same name, typed as a plain View.
   */
  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewDebug;

  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewTerms;

  @NonNull
  public final View viewTermsOfPurchase;

  @NonNull
  public final View viewTermsOfService;

  /**
   * The arguments follow the field order: the root first, then the eight rows, then the eight
   * separators. Swapping two arguments of the same type would still compile but would bind the
   * wrong views.
   */
  public SupportSectionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout about,
      @NonNull ConstraintLayout contact, @NonNull ConstraintLayout debug,
      @NonNull ConstraintLayout help, @NonNull ConstraintLayout privacy,
      @NonNull ConstraintLayout terms, @NonNull ConstraintLayout termsOfPurchase,
      @NonNull ConstraintLayout termsOfService, @NonNull View viewAbout, @NonNull View viewContact,
      @NonNull View viewDebug, @NonNull View viewHelp, @NonNull View viewPrivacy,
      @NonNull View viewTerms, @NonNull View viewTermsOfPurchase,
      @NonNull View viewTermsOfService) {
    this.rootView = rootView;
    this.about = about;
    this.contact = contact;
    this.debug = debug;
    this.help = help;
    this.privacy = privacy;
    this.terms = terms;
    this.termsOfPurchase = termsOfPurchase;
    this.termsOfService = termsOfService;
    this.viewAbout = viewAbout;
    this.viewContact = viewContact;
    this.viewDebug = viewDebug;
    this.viewHelp = viewHelp;
    this.viewPrivacy = viewPrivacy;
    this.viewTerms = viewTerms;
    this.viewTermsOfPurchase = viewTermsOfPurchase;
    this.viewTermsOfService = viewTermsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
