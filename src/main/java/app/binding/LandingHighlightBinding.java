/*
 * Binds a landing highlight card's thumbnail, date labels, both team names with their scores and
 * the arrow, all under a CardView root. Callers either inflate item_landing_highlight through an
 * inflate overload or pass an existing view to bind. Every path ends in bind, which checks the
 * eight children in order and throws a NullPointerException with the first missing view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;

/**
 * Binding of a landing shelf's highlight card (item_landing_highlight): thumbnail, game date and final label, winner and loser with their scores and the winner arrow.
 */
public final class LandingHighlightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameDateFinal;

  @NonNull
  public final TextView winnerName;

  @NonNull
  public final TextView winnerScore;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView failure;

  @NonNull
  public final TextView failureScore;

  private LandingHighlightBinding(@NonNull CardView rootView, @NonNull ImageView videoImageView, @NonNull TextView gameDate, @NonNull TextView gameDateFinal, @NonNull TextView winnerName, @NonNull TextView winnerScore, @NonNull ImageView leftArrow, @NonNull TextView failure, @NonNull TextView failureScore) {
    this.rootView = rootView;
    this.videoImageView = videoImageView;
    this.gameDate = gameDate;
    this.gameDateFinal = gameDateFinal;
    this.winnerName = winnerName;
    this.winnerScore = winnerScore;
    this.leftArrow = leftArrow;
    this.failure = failure;
    this.failureScore = failureScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created detached and its root layout attributes are ignored,
    // since the inflater has no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does it, so attachToParent true is
    // only valid with a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, the value that reaches the message is the first
    // missing view. If winner_score is absent, the message names winner_score, and left_arrow,
    // failure and failure_score are never searched.
    missingId: {
      id = R.id.video_image_view;
      ImageView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        break missingId;
      }
      id = R.id.game_date;
      TextView gameDate = rootView.findViewById(id);
      if (gameDate == null) {
        break missingId;
      }
      id = R.id.game_date_final;
      TextView gameDateFinal = rootView.findViewById(id);
      if (gameDateFinal == null) {
        break missingId;
      }
      id = R.id.winner_name;
      TextView winnerName = rootView.findViewById(id);
      if (winnerName == null) {
        break missingId;
      }
      id = R.id.winner_score;
      TextView winnerScore = rootView.findViewById(id);
      if (winnerScore == null) {
        break missingId;
      }
      id = R.id.left_arrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }
      id = R.id.failure;
      TextView failure = rootView.findViewById(id);
      if (failure == null) {
        break missingId;
      }
      id = R.id.failure_score;
      TextView failureScore = rootView.findViewById(id);
      if (failureScore == null) {
        break missingId;
      }
      // The root must be a CardView; any other root type makes this cast throw ClassCastException
      // after all eight children were found.
      return new LandingHighlightBinding((CardView) rootView, videoImageView, gameDate, gameDateFinal, winnerName, winnerScore, leftArrow, failure, failureScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
