/*
 * Binds the team layout. inflate builds the view tree from R.layout.team and hands it to bind.
 * bind finds the four child views by id and wraps them, with the root, in one immutable object.
 * The root must be a FrameLayout because bind casts it. The lookup stops at the first view it
 * cannot find and throws with that view's resource name, so a layout change that drops or renames
 * an id fails as soon as the page binds, not later when the view is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;

/**
 * Binding of a team page (team): the header image with its gradient overlay over the refreshable list of shelves.
 */
public final class TeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final ImageView topGradient;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView shelves;

  private TeamBinding(@NonNull FrameLayout rootView, @NonNull ImageView programImage, @NonNull ImageView topGradient, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView shelves) {
    this.rootView = rootView;
    this.programImage = programImage;
    this.topGradient = topGradient;
    this.refreshLayout = refreshLayout;
    this.shelves = shelves;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies the layout
    // parameters. Adding the root to the parent happens explicitly below, and only when asked.
    View root = inflater.inflate(R.layout.team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The return inside
    // the block is reached only when all four views were found.
    missingId: {
      id = R.id.program_image;
      ImageView programImage = rootView.findViewById(id);
      if (programImage == null) {
        break missingId;
      }
      id = R.id.top_gradient;
      ImageView topGradient = rootView.findViewById(id);
      if (topGradient == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.shelves;
      RecyclerView shelves = rootView.findViewById(id);
      if (shelves == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new TeamBinding((FrameLayout) rootView, programImage, topGradient, refreshLayout, shelves);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
