/*
 * Plain holder for the profile section's rows and separators, filled through the public
 * constructor; it looks nothing up itself.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The account screen's profile rows: bets, manage account, manage TV provider and favourites,
 * each with its separator.
 */
public final class ProfileSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bets;

  @NonNull
  public final ConstraintLayout manageAcct;

  @NonNull
  public final ConstraintLayout manageTv;

  @NonNull
  public final ConstraintLayout myFav;

  @NonNull
  public final View viewBets;

  @NonNull
  public final View viewManageAcct;

  @NonNull
  public final View viewManageTv;

  @NonNull
  public final View viewMyFav;

  public ProfileSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bets,
      @NonNull ConstraintLayout manageAcct, @NonNull ConstraintLayout manageTv,
      @NonNull ConstraintLayout myFav, @NonNull View viewBets, @NonNull View viewManageAcct,
      @NonNull View viewManageTv, @NonNull View viewMyFav) {
    this.rootView = rootView;
    this.bets = bets;
    this.manageAcct = manageAcct;
    this.manageTv = manageTv;
    this.myFav = myFav;
    this.viewBets = viewBets;
    this.viewManageAcct = viewManageAcct;
    this.viewManageTv = viewManageTv;
    this.viewMyFav = viewMyFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The section's own root ConstraintLayout, not the account screen's.
    return rootView;
  }
}
