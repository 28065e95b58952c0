/*
 * Wraps stats_list_item, a LinearLayout row with a statName label and eighteen stat TextViews. It
 * also exposes the root a second time as statListItemBackground. inflate creates the row and
 * passes it to bind. bind resolves stat_1 to stat_18 and stat_name by id and throws at the first
 * missing one; the private constructor only stores what bind found. Fields, parameters and lookups
 * follow the order stat1, stat10 to stat18, then stat2 to stat9. That order is sorted as text, not
 * by number, so positional arguments must keep it when the layout changes.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class StatsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numeric suffix matches the layout id, so stat1 is stat_1. Position in this field list does
   * not follow the number.
   */
  @NonNull
  public final TextView stat1;

  @NonNull
  public final TextView stat10;

  @NonNull
  public final TextView stat11;

  @NonNull
  public final TextView stat12;

  @NonNull
  public final TextView stat13;

  @NonNull
  public final TextView stat14;

  @NonNull
  public final TextView stat15;

  @NonNull
  public final TextView stat16;

  @NonNull
  public final TextView stat17;

  @NonNull
  public final TextView stat18;

  @NonNull
  public final TextView stat2;

  @NonNull
  public final TextView stat3;

  @NonNull
  public final TextView stat4;

  @NonNull
  public final TextView stat5;

  @NonNull
  public final TextView stat6;

  @NonNull
  public final TextView stat7;

  @NonNull
  public final TextView stat8;

  @NonNull
  public final TextView stat9;

  /**
   * The same object as getRoot(). bind assigns the root here instead of looking up an id, so a
   * background set through this field applies to the whole row.
   */
  @NonNull
  public final LinearLayout statListItemBackground;

  @NonNull
  public final TextView statName;

  /**
   * Twenty-one parameters, nineteen of them TextViews. Swapping two stat arguments still compiles
   * and silently mislabels them, so bind's call must match this order exactly.
   */
  private StatsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView stat1,
      @NonNull TextView stat10, @NonNull TextView stat11, @NonNull TextView stat12,
      @NonNull TextView stat13, @NonNull TextView stat14, @NonNull TextView stat15,
      @NonNull TextView stat16, @NonNull TextView stat17, @NonNull TextView stat18,
      @NonNull TextView stat2, @NonNull TextView stat3, @NonNull TextView stat4,
      @NonNull TextView stat5, @NonNull TextView stat6, @NonNull TextView stat7,
      @NonNull TextView stat8, @NonNull TextView stat9,
      @NonNull LinearLayout statListItemBackground, @NonNull TextView statName) {
    this.rootView = rootView;
    this.stat1 = stat1;
    this.stat10 = stat10;
    this.stat11 = stat11;
    this.stat12 = stat12;
    this.stat13 = stat13;
    this.stat14 = stat14;
    this.stat15 = stat15;
    this.stat16 = stat16;
    this.stat17 = stat17;
    this.stat18 = stat18;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.stat5 = stat5;
    this.stat6 = stat6;
    this.stat7 = stat7;
    this.stat8 = stat8;
    this.stat9 = stat9;
    this.statListItemBackground = statListItemBackground;
    this.statName = statName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root still gets parent's layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.stats_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before it runs, so after a break the message names the first
    // missing view in this text order. If stat_2 and stat_10 are both absent, stat_10 is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.stat_1;
      TextView stat1 = rootView.findViewById(id);
      if (stat1 == null) {
        break missingId;
      }

      id = R.id.stat_10;
      TextView stat10 = rootView.findViewById(id);
      if (stat10 == null) {
        break missingId;
      }

      id = R.id.stat_11;
      TextView stat11 = rootView.findViewById(id);
      if (stat11 == null) {
        break missingId;
      }

      id = R.id.stat_12;
      TextView stat12 = rootView.findViewById(id);
      if (stat12 == null) {
        break missingId;
      }

      id = R.id.stat_13;
      TextView stat13 = rootView.findViewById(id);
      if (stat13 == null) {
        break missingId;
      }

      id = R.id.stat_14;
      TextView stat14 = rootView.findViewById(id);
      if (stat14 == null) {
        break missingId;
      }

      id = R.id.stat_15;
      TextView stat15 = rootView.findViewById(id);
      if (stat15 == null) {
        break missingId;
      }

      id = R.id.stat_16;
      TextView stat16 = rootView.findViewById(id);
      if (stat16 == null) {
        break missingId;
      }

      id = R.id.stat_17;
      TextView stat17 = rootView.findViewById(id);
      if (stat17 == null) {
        break missingId;
      }

      id = R.id.stat_18;
      TextView stat18 = rootView.findViewById(id);
      if (stat18 == null) {
        break missingId;
      }

      id = R.id.stat_2;
      TextView stat2 = rootView.findViewById(id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.stat_3;
      TextView stat3 = rootView.findViewById(id);
      if (stat3 == null) {
        break missingId;
      }

      id = R.id.stat_4;
      TextView stat4 = rootView.findViewById(id);
      if (stat4 == null) {
        break missingId;
      }

      id = R.id.stat_5;
      TextView stat5 = rootView.findViewById(id);
      if (stat5 == null) {
        break missingId;
      }

      id = R.id.stat_6;
      TextView stat6 = rootView.findViewById(id);
      if (stat6 == null) {
        break missingId;
      }

      id = R.id.stat_7;
      TextView stat7 = rootView.findViewById(id);
      if (stat7 == null) {
        break missingId;
      }

      id = R.id.stat_8;
      TextView stat8 = rootView.findViewById(id);
      if (stat8 == null) {
        break missingId;
      }

      id = R.id.stat_9;
      TextView stat9 = rootView.findViewById(id);
      if (stat9 == null) {
        break missingId;
      }

      // A cast, not a lookup. It throws ClassCastException if the root is not a LinearLayout,
      // before stat_name is checked.
      LinearLayout statListItemBackground = (LinearLayout) rootView;

      id = R.id.stat_name;
      TextView statName = rootView.findViewById(id);
      if (statName == null) {
        break missingId;
      }

      // The root is passed here both as rootView and as statListItemBackground, so the two fields
      // hold one view.
      return new StatsListItemBinding((LinearLayout) rootView, stat1, stat10, stat11, stat12, stat13,
          stat14, stat15, stat16, stat17, stat18, stat2, stat3, stat4, stat5, stat6, stat7, stat8,
          stat9, statListItemBackground, statName);
    }
    // Turns the int id into a name of the form package:id/stat_10 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
