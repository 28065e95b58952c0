/*
 * View binding for fragment_teams: inflate creates the layout, and bind finds the two required
 * views by id. bind fails with the resource name of the first id that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the teams tab (fragment_teams): the team tabs and the frame that holds the chosen team's page.
 */
public final class FragmentTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout teamTabs;

  @NonNull
  public final FrameLayout teamContent;

  private FragmentTeamsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout teamTabs, @NonNull FrameLayout teamContent) {
    this.rootView = rootView;
    this.teamTabs = teamTabs;
    this.teamContent = teamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the layout params come from parent; the view is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block leaves the one that
    // failed.
    missingId: {
      id = R.id.team_tabs;
      TabLayout teamTabs = rootView.findViewById(id);
      if (teamTabs == null) {
        break missingId;
      }
      id = R.id.team_content;
      FrameLayout teamContent = rootView.findViewById(id);
      if (teamContent == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind expects the fragment_teams root view.
      return new FragmentTeamsBinding((LinearLayout) rootView, teamTabs, teamContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without team_content the message names that entry as package:id/team_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
