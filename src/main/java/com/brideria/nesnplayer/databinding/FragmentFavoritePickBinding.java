/*
 * Gives typed access to the views of the fragment_favorite_pick layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required id under that root, stops at the first lookup that returns
 * null and throws NullPointerException naming that id. Otherwise it passes all found views to the
 * private constructor. The resulting object only holds references: getRoot yields the root view,
 * and the public final fields yield the child views, all fixed once bind returns.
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
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Views fall into groups by name. Ten groups each have a layout, a star image, a team image and a
 * team text; one of them names its team image favoritesRedTeamImg. Five of those groups also have
 * an arrow image. Two more groups have only a layout and a text, and two buttons stand alone,
 * giving 51 public fields in all.
 */
public final class FragmentFavoritePickBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it by casting the view it was
   * given, so it is the very object the caller passed in, not a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is non-null by construction: bind calls the constructor
   * only after checking each findViewById result, so readers of a binding made through bind or
   * inflate need no null checks.
   */
  @NonNull
  public final ConstraintLayout favoritesBruinsLayout;

  @NonNull
  public final ImageView favoritesBruinsStarImg;

  @NonNull
  public final ImageView favoritesBruinsTeamImg;

  @NonNull
  public final TextView favoritesBruinsTeamTxt;

  @NonNull
  public final ConstraintLayout favoritesCelticsLayout;

  @NonNull
  public final ImageView favoritesCelticsStarImg;

  @NonNull
  public final ImageView favoritesCelticsTeamImg;

  @NonNull
  public final TextView favoritesCelticsTeamTxt;

  @NonNull
  public final ConstraintLayout favoritesLeaguesLayout;

  @NonNull
  public final TextView favoritesLeaguesTxt;

  @NonNull
  public final ConstraintLayout favoritesLiverpoolLayout;

  @NonNull
  public final ImageView favoritesLiverpoolStarImg;

  @NonNull
  public final ImageView favoritesLiverpoolTeamImg;

  @NonNull
  public final TextView favoritesLiverpoolTeamTxt;

  /**
   * Only five groups have an arrow image; the groups without one have no arrow field at all, so
   * code that walks the groups cannot assume one exists.
   */
  @NonNull
  public final ImageView favoritesMlbArrowImg;

  @NonNull
  public final ConstraintLayout favoritesMlbLayout;

  @NonNull
  public final ImageView favoritesMlbStarImg;

  @NonNull
  public final ImageView favoritesMlbTeamImg;

  @NonNull
  public final TextView favoritesMlbTeamTxt;

  @NonNull
  public final ImageView favoritesNbaArrowImg;

  @NonNull
  public final ConstraintLayout favoritesNbaLayout;

  @NonNull
  public final ImageView favoritesNbaStarImg;

  @NonNull
  public final ImageView favoritesNbaTeamImg;

  @NonNull
  public final TextView favoritesNbaTeamTxt;

  @NonNull
  public final Button favoritesNextBtn;

  @NonNull
  public final ImageView favoritesNflArrowImg;

  @NonNull
  public final ConstraintLayout favoritesNflLayout;

  @NonNull
  public final ImageView favoritesNflStarImg;

  @NonNull
  public final ImageView favoritesNflTeamImg;

  @NonNull
  public final TextView favoritesNflTeamTxt;

  @NonNull
  public final ImageView favoritesNhlArrowImg;

  @NonNull
  public final ConstraintLayout favoritesNhlLayout;

  @NonNull
  public final ImageView favoritesNhlStarImg;

  @NonNull
  public final ImageView favoritesNhlTeamImg;

  @NonNull
  public final TextView favoritesNhlTeamTxt;

  @NonNull
  public final ConstraintLayout favoritesPatriotsLayout;

  @NonNull
  public final ImageView favoritesPatriotsStarImg;

  @NonNull
  public final ImageView favoritesPatriotsTeamImg;

  @NonNull
  public final TextView favoritesPatriotsTeamTxt;

  @NonNull
  public final ImageView favoritesPremierArrowImg;

  @NonNull
  public final ConstraintLayout favoritesPremierLayout;

  @NonNull
  public final ImageView favoritesPremierStarImg;

  @NonNull
  public final ImageView favoritesPremierTeamImg;

  @NonNull
  public final TextView favoritesPremierTeamTxt;

  @NonNull
  public final ConstraintLayout favoritesRedSoxLayout;

  @NonNull
  public final ImageView favoritesRedSoxStarImg;

  @NonNull
  public final TextView favoritesRedSoxTeamTxt;

  /**
   * Belongs with the favoritesRedSox views but is named and looked up as favorites_red_team_img,
   * so searching for that group's prefix will not find it; it appears after favoritesRedSoxTeamTxt
   * in the fields, the constructor and bind alike.
   */
  @NonNull
  public final ImageView favoritesRedTeamImg;

  @NonNull
  public final ConstraintLayout favoritesRegionalLayout;

  @NonNull
  public final TextView favoritesRegionalTxt;

  @NonNull
  public final Button favoritesSkipBtn;

  /**
   * Private, so only bind creates instances. Arguments are matched by position, and most
   * neighbours share a type (ImageView or ConstraintLayout), so swapping two in this list or in
   * bind's call still compiles but wires fields to the wrong views.
   */
  private FragmentFavoritePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout favoritesBruinsLayout, @NonNull ImageView favoritesBruinsStarImg,
      @NonNull ImageView favoritesBruinsTeamImg, @NonNull TextView favoritesBruinsTeamTxt,
      @NonNull ConstraintLayout favoritesCelticsLayout, @NonNull ImageView favoritesCelticsStarImg,
      @NonNull ImageView favoritesCelticsTeamImg, @NonNull TextView favoritesCelticsTeamTxt,
      @NonNull ConstraintLayout favoritesLeaguesLayout, @NonNull TextView favoritesLeaguesTxt,
      @NonNull ConstraintLayout favoritesLiverpoolLayout,
      @NonNull ImageView favoritesLiverpoolStarImg,
      @NonNull ImageView favoritesLiverpoolTeamImg, @NonNull TextView favoritesLiverpoolTeamTxt,
      @NonNull ImageView favoritesMlbArrowImg, @NonNull ConstraintLayout favoritesMlbLayout,
      @NonNull ImageView favoritesMlbStarImg, @NonNull ImageView favoritesMlbTeamImg,
      @NonNull TextView favoritesMlbTeamTxt, @NonNull ImageView favoritesNbaArrowImg,
      @NonNull ConstraintLayout favoritesNbaLayout, @NonNull ImageView favoritesNbaStarImg,
      @NonNull ImageView favoritesNbaTeamImg, @NonNull TextView favoritesNbaTeamTxt,
      @NonNull Button favoritesNextBtn, @NonNull ImageView favoritesNflArrowImg,
      @NonNull ConstraintLayout favoritesNflLayout, @NonNull ImageView favoritesNflStarImg,
      @NonNull ImageView favoritesNflTeamImg, @NonNull TextView favoritesNflTeamTxt,
      @NonNull ImageView favoritesNhlArrowImg, @NonNull ConstraintLayout favoritesNhlLayout,
      @NonNull ImageView favoritesNhlStarImg, @NonNull ImageView favoritesNhlTeamImg,
      @NonNull TextView favoritesNhlTeamTxt, @NonNull ConstraintLayout favoritesPatriotsLayout,
      @NonNull ImageView favoritesPatriotsStarImg, @NonNull ImageView favoritesPatriotsTeamImg,
      @NonNull TextView favoritesPatriotsTeamTxt, @NonNull ImageView favoritesPremierArrowImg,
      @NonNull ConstraintLayout favoritesPremierLayout,
      @NonNull ImageView favoritesPremierStarImg, @NonNull ImageView favoritesPremierTeamImg,
      @NonNull TextView favoritesPremierTeamTxt, @NonNull ConstraintLayout favoritesRedSoxLayout,
      @NonNull ImageView favoritesRedSoxStarImg, @NonNull TextView favoritesRedSoxTeamTxt,
      @NonNull ImageView favoritesRedTeamImg, @NonNull ConstraintLayout favoritesRegionalLayout,
      @NonNull TextView favoritesRegionalTxt, @NonNull Button favoritesSkipBtn) {
    // Only stores references; the constructor performs no lookups or checks of its own, leaving
    // all validation to bind.
    this.rootView = rootView;
    this.favoritesBruinsLayout = favoritesBruinsLayout;
    this.favoritesBruinsStarImg = favoritesBruinsStarImg;
    this.favoritesBruinsTeamImg = favoritesBruinsTeamImg;
    this.favoritesBruinsTeamTxt = favoritesBruinsTeamTxt;
    this.favoritesCelticsLayout = favoritesCelticsLayout;
    this.favoritesCelticsStarImg = favoritesCelticsStarImg;
    this.favoritesCelticsTeamImg = favoritesCelticsTeamImg;
    this.favoritesCelticsTeamTxt = favoritesCelticsTeamTxt;
    this.favoritesLeaguesLayout = favoritesLeaguesLayout;
    this.favoritesLeaguesTxt = favoritesLeaguesTxt;
    this.favoritesLiverpoolLayout = favoritesLiverpoolLayout;
    this.favoritesLiverpoolStarImg = favoritesLiverpoolStarImg;
    this.favoritesLiverpoolTeamImg = favoritesLiverpoolTeamImg;
    this.favoritesLiverpoolTeamTxt = favoritesLiverpoolTeamTxt;
    this.favoritesMlbArrowImg = favoritesMlbArrowImg;
    this.favoritesMlbLayout = favoritesMlbLayout;
    this.favoritesMlbStarImg = favoritesMlbStarImg;
    this.favoritesMlbTeamImg = favoritesMlbTeamImg;
    this.favoritesMlbTeamTxt = favoritesMlbTeamTxt;
    this.favoritesNbaArrowImg = favoritesNbaArrowImg;
    this.favoritesNbaLayout = favoritesNbaLayout;
    this.favoritesNbaStarImg = favoritesNbaStarImg;
    this.favoritesNbaTeamImg = favoritesNbaTeamImg;
    this.favoritesNbaTeamTxt = favoritesNbaTeamTxt;
    this.favoritesNextBtn = favoritesNextBtn;
    this.favoritesNflArrowImg = favoritesNflArrowImg;
    this.favoritesNflLayout = favoritesNflLayout;
    this.favoritesNflStarImg = favoritesNflStarImg;
    this.favoritesNflTeamImg = favoritesNflTeamImg;
    this.favoritesNflTeamTxt = favoritesNflTeamTxt;
    this.favoritesNhlArrowImg = favoritesNhlArrowImg;
    this.favoritesNhlLayout = favoritesNhlLayout;
    this.favoritesNhlStarImg = favoritesNhlStarImg;
    this.favoritesNhlTeamImg = favoritesNhlTeamImg;
    this.favoritesNhlTeamTxt = favoritesNhlTeamTxt;
    this.favoritesPatriotsLayout = favoritesPatriotsLayout;
    this.favoritesPatriotsStarImg = favoritesPatriotsStarImg;
    this.favoritesPatriotsTeamImg = favoritesPatriotsTeamImg;
    this.favoritesPatriotsTeamTxt = favoritesPatriotsTeamTxt;
    this.favoritesPremierArrowImg = favoritesPremierArrowImg;
    this.favoritesPremierLayout = favoritesPremierLayout;
    this.favoritesPremierStarImg = favoritesPremierStarImg;
    this.favoritesPremierTeamImg = favoritesPremierTeamImg;
    this.favoritesPremierTeamTxt = favoritesPremierTeamTxt;
    this.favoritesRedSoxLayout = favoritesRedSoxLayout;
    this.favoritesRedSoxStarImg = favoritesRedSoxStarImg;
    this.favoritesRedSoxTeamTxt = favoritesRedSoxTeamTxt;
    this.favoritesRedTeamImg = favoritesRedTeamImg;
    this.favoritesRegionalLayout = favoritesRegionalLayout;
    this.favoritesRegionalTxt = favoritesRegionalTxt;
    this.favoritesSkipBtn = favoritesSkipBtn;
  }

  /**
   * Returns the view passed to bind, which after inflate is the freshly inflated layout root;
   * ViewBinding uses it as the one view standing for the whole binding, such as the view a
   * fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater generates no layout
   * parameters for the root, so the root element's layout_ attributes from the XML are ignored.
   */
  @NonNull
  public static FragmentFavoritePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentFavoritePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true
    // LayoutInflater.inflate returns parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the root get layout parameters
    // generated by that parent.
    View root = inflater.inflate(R.layout.fragment_favorite_pick, parent, false);
    // Adding the view by hand after inflation gives the same tree as inflating with attachToRoot
    // true, while root keeps pointing at the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate, but
   * the view itself must be a ConstraintLayout because it is cast for the constructor. Views are
   * looked up one at a time in a fixed order, and the first null stops the lookups and becomes the
   * exception below, so a layout missing several ids reports only the earliest.
   */
  @NonNull
  public static FragmentFavoritePickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labelled block gives one exit for all failures: each break jumps past the return to the
    // error path, and id still holds its last assigned value, which is exactly the id whose lookup
    // returned null.
    missingId: {
      // Lookups run in alphabetical order of id name. For example, if favorites_mlb_layout and
      // favorites_skip_btn were both absent, the search stops at favorites_mlb_layout, so the
      // message names only that id and favorites_skip_btn is never looked up.
      id = R.id.favorites_bruins_layout;
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so if two views share this id the first one found is bound. Its generic result is cast to
      // the variable's type, so a view with the right id but the wrong class throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout favoritesBruinsLayout = rootView.findViewById(id);
      // Only an id that no view in the subtree carries leads here.
      if (favoritesBruinsLayout == null) {
        break missingId;
      }

      id = R.id.favorites_bruins_star_img;
      ImageView favoritesBruinsStarImg = rootView.findViewById(id);
      if (favoritesBruinsStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_bruins_team_img;
      ImageView favoritesBruinsTeamImg = rootView.findViewById(id);
      if (favoritesBruinsTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_bruins_team_txt;
      TextView favoritesBruinsTeamTxt = rootView.findViewById(id);
      if (favoritesBruinsTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_celtics_layout;
      ConstraintLayout favoritesCelticsLayout = rootView.findViewById(id);
      if (favoritesCelticsLayout == null) {
        break missingId;
      }

      id = R.id.favorites_celtics_star_img;
      ImageView favoritesCelticsStarImg = rootView.findViewById(id);
      if (favoritesCelticsStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_celtics_team_img;
      ImageView favoritesCelticsTeamImg = rootView.findViewById(id);
      if (favoritesCelticsTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_celtics_team_txt;
      TextView favoritesCelticsTeamTxt = rootView.findViewById(id);
      if (favoritesCelticsTeamTxt == null) {
        break missingId;
      }

      // This group and the favorites_regional one have just a layout and a text, with no images.
      id = R.id.favorites_leagues_layout;
      ConstraintLayout favoritesLeaguesLayout = rootView.findViewById(id);
      if (favoritesLeaguesLayout == null) {
        break missingId;
      }

      id = R.id.favorites_leagues_txt;
      TextView favoritesLeaguesTxt = rootView.findViewById(id);
      if (favoritesLeaguesTxt == null) {
        break missingId;
      }

      id = R.id.favorites_liverpool_layout;
      ConstraintLayout favoritesLiverpoolLayout = rootView.findViewById(id);
      if (favoritesLiverpoolLayout == null) {
        break missingId;
      }

      id = R.id.favorites_liverpool_star_img;
      ImageView favoritesLiverpoolStarImg = rootView.findViewById(id);
      if (favoritesLiverpoolStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_liverpool_team_img;
      ImageView favoritesLiverpoolTeamImg = rootView.findViewById(id);
      if (favoritesLiverpoolTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_liverpool_team_txt;
      TextView favoritesLiverpoolTeamTxt = rootView.findViewById(id);
      if (favoritesLiverpoolTeamTxt == null) {
        break missingId;
      }

      // In each of the five groups that has an arrow image, the arrow lookup comes first because
      // arrow sorts before layout, so a missing arrow is reported ahead of its group's layout.
      id = R.id.favorites_mlb_arrow_img;
      ImageView favoritesMlbArrowImg = rootView.findViewById(id);
      if (favoritesMlbArrowImg == null) {
        break missingId;
      }

      id = R.id.favorites_mlb_layout;
      ConstraintLayout favoritesMlbLayout = rootView.findViewById(id);
      if (favoritesMlbLayout == null) {
        break missingId;
      }

      id = R.id.favorites_mlb_star_img;
      ImageView favoritesMlbStarImg = rootView.findViewById(id);
      if (favoritesMlbStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_mlb_team_img;
      ImageView favoritesMlbTeamImg = rootView.findViewById(id);
      if (favoritesMlbTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_mlb_team_txt;
      TextView favoritesMlbTeamTxt = rootView.findViewById(id);
      if (favoritesMlbTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_nba_arrow_img;
      ImageView favoritesNbaArrowImg = rootView.findViewById(id);
      if (favoritesNbaArrowImg == null) {
        break missingId;
      }

      id = R.id.favorites_nba_layout;
      ConstraintLayout favoritesNbaLayout = rootView.findViewById(id);
      if (favoritesNbaLayout == null) {
        break missingId;
      }

      id = R.id.favorites_nba_star_img;
      ImageView favoritesNbaStarImg = rootView.findViewById(id);
      if (favoritesNbaStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_nba_team_img;
      ImageView favoritesNbaTeamImg = rootView.findViewById(id);
      if (favoritesNbaTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_nba_team_txt;
      TextView favoritesNbaTeamTxt = rootView.findViewById(id);
      if (favoritesNbaTeamTxt == null) {
        break missingId;
      }

      // This lookup and favorites_skip_btn are typed as Button, so the views with these ids must
      // be Button or a subclass; otherwise the cast on assignment throws ClassCastException
      // instead of producing the missing-view message.
      id = R.id.favorites_next_btn;
      Button favoritesNextBtn = rootView.findViewById(id);
      if (favoritesNextBtn == null) {
        break missingId;
      }

      id = R.id.favorites_nfl_arrow_img;
      ImageView favoritesNflArrowImg = rootView.findViewById(id);
      if (favoritesNflArrowImg == null) {
        break missingId;
      }

      id = R.id.favorites_nfl_layout;
      ConstraintLayout favoritesNflLayout = rootView.findViewById(id);
      if (favoritesNflLayout == null) {
        break missingId;
      }

      id = R.id.favorites_nfl_star_img;
      ImageView favoritesNflStarImg = rootView.findViewById(id);
      if (favoritesNflStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_nfl_team_img;
      ImageView favoritesNflTeamImg = rootView.findViewById(id);
      if (favoritesNflTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_nfl_team_txt;
      TextView favoritesNflTeamTxt = rootView.findViewById(id);
      if (favoritesNflTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_nhl_arrow_img;
      ImageView favoritesNhlArrowImg = rootView.findViewById(id);
      if (favoritesNhlArrowImg == null) {
        break missingId;
      }

      id = R.id.favorites_nhl_layout;
      ConstraintLayout favoritesNhlLayout = rootView.findViewById(id);
      if (favoritesNhlLayout == null) {
        break missingId;
      }

      id = R.id.favorites_nhl_star_img;
      ImageView favoritesNhlStarImg = rootView.findViewById(id);
      if (favoritesNhlStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_nhl_team_img;
      ImageView favoritesNhlTeamImg = rootView.findViewById(id);
      if (favoritesNhlTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_nhl_team_txt;
      TextView favoritesNhlTeamTxt = rootView.findViewById(id);
      if (favoritesNhlTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_patriots_layout;
      ConstraintLayout favoritesPatriotsLayout = rootView.findViewById(id);
      if (favoritesPatriotsLayout == null) {
        break missingId;
      }

      id = R.id.favorites_patriots_star_img;
      ImageView favoritesPatriotsStarImg = rootView.findViewById(id);
      if (favoritesPatriotsStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_patriots_team_img;
      ImageView favoritesPatriotsTeamImg = rootView.findViewById(id);
      if (favoritesPatriotsTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_patriots_team_txt;
      TextView favoritesPatriotsTeamTxt = rootView.findViewById(id);
      if (favoritesPatriotsTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_premier_arrow_img;
      ImageView favoritesPremierArrowImg = rootView.findViewById(id);
      if (favoritesPremierArrowImg == null) {
        break missingId;
      }

      id = R.id.favorites_premier_layout;
      ConstraintLayout favoritesPremierLayout = rootView.findViewById(id);
      if (favoritesPremierLayout == null) {
        break missingId;
      }

      id = R.id.favorites_premier_star_img;
      ImageView favoritesPremierStarImg = rootView.findViewById(id);
      if (favoritesPremierStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_premier_team_img;
      ImageView favoritesPremierTeamImg = rootView.findViewById(id);
      if (favoritesPremierTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_premier_team_txt;
      TextView favoritesPremierTeamTxt = rootView.findViewById(id);
      if (favoritesPremierTeamTxt == null) {
        break missingId;
      }

      id = R.id.favorites_red_sox_layout;
      ConstraintLayout favoritesRedSoxLayout = rootView.findViewById(id);
      if (favoritesRedSoxLayout == null) {
        break missingId;
      }

      id = R.id.favorites_red_sox_star_img;
      ImageView favoritesRedSoxStarImg = rootView.findViewById(id);
      if (favoritesRedSoxStarImg == null) {
        break missingId;
      }

      id = R.id.favorites_red_sox_team_txt;
      TextView favoritesRedSoxTeamTxt = rootView.findViewById(id);
      if (favoritesRedSoxTeamTxt == null) {
        break missingId;
      }

      // Uses favorites_red_team_img rather than a red_sox id, so renaming either the id or the
      // field means keeping this line and the matching constructor argument in step.
      id = R.id.favorites_red_team_img;
      ImageView favoritesRedTeamImg = rootView.findViewById(id);
      if (favoritesRedTeamImg == null) {
        break missingId;
      }

      id = R.id.favorites_regional_layout;
      ConstraintLayout favoritesRegionalLayout = rootView.findViewById(id);
      if (favoritesRegionalLayout == null) {
        break missingId;
      }

      id = R.id.favorites_regional_txt;
      TextView favoritesRegionalTxt = rootView.findViewById(id);
      if (favoritesRegionalTxt == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 51 views were found.
      id = R.id.favorites_skip_btn;
      Button favoritesSkipBtn = rootView.findViewById(id);
      if (favoritesSkipBtn == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has already succeeded. The arguments
      // follow the same order as the lookups and the constructor's parameters.
      return new FragmentFavoritePickBinding((ConstraintLayout) rootView, favoritesBruinsLayout,
          favoritesBruinsStarImg, favoritesBruinsTeamImg, favoritesBruinsTeamTxt,
          favoritesCelticsLayout, favoritesCelticsStarImg, favoritesCelticsTeamImg,
          favoritesCelticsTeamTxt, favoritesLeaguesLayout, favoritesLeaguesTxt,
          favoritesLiverpoolLayout, favoritesLiverpoolStarImg, favoritesLiverpoolTeamImg,
          favoritesLiverpoolTeamTxt, favoritesMlbArrowImg, favoritesMlbLayout, favoritesMlbStarImg,
          favoritesMlbTeamImg, favoritesMlbTeamTxt, favoritesNbaArrowImg, favoritesNbaLayout,
          favoritesNbaStarImg, favoritesNbaTeamImg, favoritesNbaTeamTxt, favoritesNextBtn,
          favoritesNflArrowImg, favoritesNflLayout, favoritesNflStarImg, favoritesNflTeamImg,
          favoritesNflTeamTxt, favoritesNhlArrowImg, favoritesNhlLayout, favoritesNhlStarImg,
          favoritesNhlTeamImg, favoritesNhlTeamTxt, favoritesPatriotsLayout, favoritesPatriotsStarImg,
          favoritesPatriotsTeamImg, favoritesPatriotsTeamTxt, favoritesPremierArrowImg,
          favoritesPremierLayout, favoritesPremierStarImg, favoritesPremierTeamImg,
          favoritesPremierTeamTxt, favoritesRedSoxLayout, favoritesRedSoxStarImg,
          favoritesRedSoxTeamTxt, favoritesRedTeamImg, favoritesRegionalLayout,
          favoritesRegionalTxt, favoritesSkipBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example com.brideria.nesnplayer:id/favorites_skip_btn. It throws Resources.NotFoundException if
    // the id has no name in the given resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares an exception. The message joins the fixed
    // prefix to the name found above, for example Missing required view with ID:
    // com.brideria.nesnplayer:id/favorites_mlb_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
