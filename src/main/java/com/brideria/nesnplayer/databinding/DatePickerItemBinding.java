/*
 * Holds typed references to every view of the date_picker_item layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated view straight to bind. bind looks
 * up each of the 29 child views by id and stops at the first one that is absent, throwing with
 * that id's resource name. Only when all are found does it build the binding, whose fields are
 * final and so never change which views they point to. The root itself must be a LinearLayout,
 * since bind casts it.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding exists only once
 * every required view has been found.
 */
public final class DatePickerItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven day containers, declared in name order rather than day order (Five, Four, One, Seven,
   * Six, Three, Two), as are the groups below, so field order says nothing about calendar order.
   */
  @NonNull
  public final ConstraintLayout constraintDayFive;

  @NonNull
  public final ConstraintLayout constraintDayFour;

  @NonNull
  public final ConstraintLayout constraintDayOne;

  @NonNull
  public final ConstraintLayout constraintDaySeven;

  @NonNull
  public final ConstraintLayout constraintDaySix;

  @NonNull
  public final ConstraintLayout constraintDayThree;

  @NonNull
  public final ConstraintLayout constraintDayTwo;

  /**
   * Seven Guideline views, six numbered ones plus guideHeading; a Guideline only positions other
   * views inside a ConstraintLayout and draws nothing itself, yet each is still required here.
   */
  @NonNull
  public final Guideline guideFifth;

  @NonNull
  public final Guideline guideFirst;

  @NonNull
  public final Guideline guideFourth;

  @NonNull
  public final Guideline guideHeading;

  @NonNull
  public final Guideline guideSecond;

  @NonNull
  public final Guideline guideSixth;

  @NonNull
  public final Guideline guideThird;

  /**
   * Eight date text views, one per position from first to seventh plus pickerDateRange, which has
   * no matching day view or container.
   */
  @NonNull
  public final MaterialTextView pickerDateFifth;

  @NonNull
  public final MaterialTextView pickerDateFirst;

  @NonNull
  public final MaterialTextView pickerDateFourth;

  @NonNull
  public final MaterialTextView pickerDateRange;

  @NonNull
  public final MaterialTextView pickerDateSecond;

  @NonNull
  public final MaterialTextView pickerDateSeventh;

  @NonNull
  public final MaterialTextView pickerDateSixth;

  @NonNull
  public final MaterialTextView pickerDateThird;

  /**
   * Seven day text views, one per position from first to seventh, paired by name with the date
   * views above.
   */
  @NonNull
  public final MaterialTextView pickerDayFifth;

  @NonNull
  public final MaterialTextView pickerDayFirst;

  @NonNull
  public final MaterialTextView pickerDayFourth;

  @NonNull
  public final MaterialTextView pickerDaySecond;

  @NonNull
  public final MaterialTextView pickerDaySeventh;

  @NonNull
  public final MaterialTextView pickerDaySixth;

  @NonNull
  public final MaterialTextView pickerDayThird;

  /**
   * Receives the found, non-null views from bind in field order; the argument list is purely
   * positional, so swapping two arguments of the same type would still compile but bind the wrong
   * views.
   */
  private DatePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintDayFive, @NonNull ConstraintLayout constraintDayFour,
      @NonNull ConstraintLayout constraintDayOne, @NonNull ConstraintLayout constraintDaySeven,
      @NonNull ConstraintLayout constraintDaySix, @NonNull ConstraintLayout constraintDayThree,
      @NonNull ConstraintLayout constraintDayTwo, @NonNull Guideline guideFifth,
      @NonNull Guideline guideFirst, @NonNull Guideline guideFourth,
      @NonNull Guideline guideHeading, @NonNull Guideline guideSecond,
      @NonNull Guideline guideSixth, @NonNull Guideline guideThird,
      @NonNull MaterialTextView pickerDateFifth, @NonNull MaterialTextView pickerDateFirst,
      @NonNull MaterialTextView pickerDateFourth, @NonNull MaterialTextView pickerDateRange,
      @NonNull MaterialTextView pickerDateSecond, @NonNull MaterialTextView pickerDateSeventh,
      @NonNull MaterialTextView pickerDateSixth, @NonNull MaterialTextView pickerDateThird,
      @NonNull MaterialTextView pickerDayFifth, @NonNull MaterialTextView pickerDayFirst,
      @NonNull MaterialTextView pickerDayFourth, @NonNull MaterialTextView pickerDaySecond,
      @NonNull MaterialTextView pickerDaySeventh, @NonNull MaterialTextView pickerDaySixth,
      @NonNull MaterialTextView pickerDayThird) {
    this.rootView = rootView;
    this.constraintDayFive = constraintDayFive;
    this.constraintDayFour = constraintDayFour;
    this.constraintDayOne = constraintDayOne;
    this.constraintDaySeven = constraintDaySeven;
    this.constraintDaySix = constraintDaySix;
    this.constraintDayThree = constraintDayThree;
    this.constraintDayTwo = constraintDayTwo;
    this.guideFifth = guideFifth;
    this.guideFirst = guideFirst;
    this.guideFourth = guideFourth;
    this.guideHeading = guideHeading;
    this.guideSecond = guideSecond;
    this.guideSixth = guideSixth;
    this.guideThird = guideThird;
    this.pickerDateFifth = pickerDateFifth;
    this.pickerDateFirst = pickerDateFirst;
    this.pickerDateFourth = pickerDateFourth;
    this.pickerDateRange = pickerDateRange;
    this.pickerDateSecond = pickerDateSecond;
    this.pickerDateSeventh = pickerDateSeventh;
    this.pickerDateSixth = pickerDateSixth;
    this.pickerDateThird = pickerDateThird;
    this.pickerDayFifth = pickerDayFifth;
    this.pickerDayFirst = pickerDayFirst;
    this.pickerDayFourth = pickerDayFourth;
    this.pickerDaySecond = pickerDaySecond;
    this.pickerDaySeventh = pickerDaySeventh;
    this.pickerDaySixth = pickerDaySixth;
    this.pickerDayThird = pickerDayThird;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's width
   * and height attributes are not turned into LayoutParams; the three-argument form is needed when
   * a container is known.
   */
  @NonNull
  public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only so the root gets matching layout parameters, and
    // attachToRoot is always false; attaching is done separately below so that root is the
    // inflated view, not the parent the inflater would return.
    View root = inflater.inflate(R.layout.date_picker_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on views inflated elsewhere too, as long as rootView is a LinearLayout with every
   * required id among itself or its descendants, since findViewById searches the whole subtree.
   */
  @NonNull
  public static DatePickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A labeled block takes the place of a chain of early returns: each failed lookup breaks out
    // to the shared error code below, and the only way to skip that code is the return at the end
    // of the block.
    missingId: {
      // Each step stores its id before searching, so after a break id names exactly the missing
      // view; if constraint_day_five and guide_first were both absent, the message would name
      // constraint_day_five because it is checked first.
      id = R.id.constraint_day_five;
      ConstraintLayout constraintDayFive = rootView.findViewById(id);
      if (constraintDayFive == null) {
        break missingId;
      }

      id = R.id.constraint_day_four;
      ConstraintLayout constraintDayFour = rootView.findViewById(id);
      if (constraintDayFour == null) {
        break missingId;
      }

      id = R.id.constraint_day_one;
      ConstraintLayout constraintDayOne = rootView.findViewById(id);
      if (constraintDayOne == null) {
        break missingId;
      }

      id = R.id.constraint_day_seven;
      ConstraintLayout constraintDaySeven = rootView.findViewById(id);
      if (constraintDaySeven == null) {
        break missingId;
      }

      id = R.id.constraint_day_six;
      ConstraintLayout constraintDaySix = rootView.findViewById(id);
      if (constraintDaySix == null) {
        break missingId;
      }

      id = R.id.constraint_day_three;
      ConstraintLayout constraintDayThree = rootView.findViewById(id);
      if (constraintDayThree == null) {
        break missingId;
      }

      id = R.id.constraint_day_two;
      ConstraintLayout constraintDayTwo = rootView.findViewById(id);
      if (constraintDayTwo == null) {
        break missingId;
      }

      id = R.id.guide_fifth;
      Guideline guideFifth = rootView.findViewById(id);
      if (guideFifth == null) {
        break missingId;
      }

      id = R.id.guide_first;
      Guideline guideFirst = rootView.findViewById(id);
      if (guideFirst == null) {
        break missingId;
      }

      id = R.id.guide_fourth;
      Guideline guideFourth = rootView.findViewById(id);
      if (guideFourth == null) {
        break missingId;
      }

      id = R.id.guide_heading;
      Guideline guideHeading = rootView.findViewById(id);
      if (guideHeading == null) {
        break missingId;
      }

      id = R.id.guide_second;
      Guideline guideSecond = rootView.findViewById(id);
      if (guideSecond == null) {
        break missingId;
      }

      id = R.id.guide_sixth;
      Guideline guideSixth = rootView.findViewById(id);
      if (guideSixth == null) {
        break missingId;
      }

      id = R.id.guide_third;
      Guideline guideThird = rootView.findViewById(id);
      if (guideThird == null) {
        break missingId;
      }

      id = R.id.picker_date_fifth;
      MaterialTextView pickerDateFifth = rootView.findViewById(id);
      if (pickerDateFifth == null) {
        break missingId;
      }

      id = R.id.picker_date_first;
      MaterialTextView pickerDateFirst = rootView.findViewById(id);
      if (pickerDateFirst == null) {
        break missingId;
      }

      id = R.id.picker_date_fourth;
      MaterialTextView pickerDateFourth = rootView.findViewById(id);
      if (pickerDateFourth == null) {
        break missingId;
      }

      // pickerDateRange is checked between the fourth and second date views because the lookups
      // follow the same name order as the fields.
      id = R.id.picker_date_range;
      MaterialTextView pickerDateRange = rootView.findViewById(id);
      if (pickerDateRange == null) {
        break missingId;
      }

      id = R.id.picker_date_second;
      MaterialTextView pickerDateSecond = rootView.findViewById(id);
      if (pickerDateSecond == null) {
        break missingId;
      }

      id = R.id.picker_date_seventh;
      MaterialTextView pickerDateSeventh = rootView.findViewById(id);
      if (pickerDateSeventh == null) {
        break missingId;
      }

      id = R.id.picker_date_sixth;
      MaterialTextView pickerDateSixth = rootView.findViewById(id);
      if (pickerDateSixth == null) {
        break missingId;
      }

      id = R.id.picker_date_third;
      MaterialTextView pickerDateThird = rootView.findViewById(id);
      if (pickerDateThird == null) {
        break missingId;
      }

      id = R.id.picker_day_fifth;
      MaterialTextView pickerDayFifth = rootView.findViewById(id);
      if (pickerDayFifth == null) {
        break missingId;
      }

      id = R.id.picker_day_first;
      MaterialTextView pickerDayFirst = rootView.findViewById(id);
      if (pickerDayFirst == null) {
        break missingId;
      }

      id = R.id.picker_day_fourth;
      MaterialTextView pickerDayFourth = rootView.findViewById(id);
      if (pickerDayFourth == null) {
        break missingId;
      }

      id = R.id.picker_day_second;
      MaterialTextView pickerDaySecond = rootView.findViewById(id);
      if (pickerDaySecond == null) {
        break missingId;
      }

      id = R.id.picker_day_seventh;
      MaterialTextView pickerDaySeventh = rootView.findViewById(id);
      if (pickerDaySeventh == null) {
        break missingId;
      }

      id = R.id.picker_day_sixth;
      MaterialTextView pickerDaySixth = rootView.findViewById(id);
      if (pickerDaySixth == null) {
        break missingId;
      }

      id = R.id.picker_day_third;
      MaterialTextView pickerDayThird = rootView.findViewById(id);
      if (pickerDayThird == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast throws ClassCastException for a root
      // that is not a LinearLayout, and since it comes last, a missing view is always reported
      // before a wrong root type.
      return new DatePickerItemBinding((LinearLayout) rootView, constraintDayFive,
          constraintDayFour, constraintDayOne, constraintDaySeven, constraintDaySix,
          constraintDayThree, constraintDayTwo, guideFifth, guideFirst, guideFourth, guideHeading,
          guideSecond, guideSixth, guideThird, pickerDateFifth, pickerDateFirst, pickerDateFourth,
          pickerDateRange, pickerDateSecond, pickerDateSeventh, pickerDateSixth, pickerDateThird,
          pickerDayFifth, pickerDayFirst, pickerDayFourth, pickerDaySecond, pickerDaySeventh,
          pickerDaySixth, pickerDayThird);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message
    // identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking any required id fails when bind runs rather
    // than later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
