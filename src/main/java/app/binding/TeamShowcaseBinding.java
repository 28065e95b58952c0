/*
 * Gives a team page typed access to the showcase row's logo, text fields and watch-now button,
 * rooted in a LinearLayout. inflate inflates team_showcase and passes the root to bind. bind
 * resolves the six children in order and builds the binding only once all are found. A missing one
 * ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of a team page's showcase row (team_showcase): logo, title and subtitle, the next or current game and its watch-now button.
 */
public final class TeamShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView nextGameLabel;

  @NonNull
  public final TextView nextGameMetadata;

  @NonNull
  public final MaterialButton watchNowButton;

  private TeamShowcaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView nextGameLabel, @NonNull TextView nextGameMetadata, @NonNull MaterialButton watchNowButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.nextGameLabel = nextGameLabel;
    this.nextGameMetadata = nextGameMetadata;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always pass a parent and an attach flag.
   * attachToParent true needs that parent to be non-null, since addView is called on it.
   */
  @NonNull
  public static TeamShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. A row missing
    // next_game_label, for example, reports next_game_label and never searches for
    // next_game_metadata or watch_now_button.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.next_game_label;
      TextView nextGameLabel = rootView.findViewById(id);
      if (nextGameLabel == null) {
        break missingId;
      }
      id = R.id.next_game_metadata;
      TextView nextGameMetadata = rootView.findViewById(id);
      if (nextGameMetadata == null) {
        break missingId;
      }
      id = R.id.watch_now_button;
      // The view under this id must be a MaterialButton at runtime; any other type throws
      // ClassCastException at this assignment.
      MaterialButton watchNowButton = rootView.findViewById(id);
      if (watchNowButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new TeamShowcaseBinding((LinearLayout) rootView, logo, title, subtitle, nextGameLabel, nextGameMetadata, watchNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
