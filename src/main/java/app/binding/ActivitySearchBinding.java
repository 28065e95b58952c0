/*
 * Holds typed references to the search screen's views, built either by inflating activity_search
 * or by binding a view tree that already exists. Both inflate overloads end in bind, which looks
 * up each required child and stops at the first missing one with its resource name. It hands the
 * top_bar view to SearchTopBarBinding.bind, so the nested bar gets its own binding. Instances are
 * immutable once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;

/**
 * Binding of the search screen (activity_search): its top bar, the search shelves shown before a query, the result list and the no-result text.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchLayout;

  @NonNull
  public final RecyclerView searchedItems;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final SearchTopBarBinding topBar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView searchLayout, @NonNull RecyclerView searchedItems, @NonNull TextView noResultFound, @NonNull SearchTopBarBinding topBar) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchedItems = searchedItems;
    this.noResultFound = noResultFound;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are dropped, because the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.search_layout;
      RecyclerView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.searched_items;
      RecyclerView searchedItems = rootView.findViewById(id);
      if (searchedItems == null) {
        break missingId;
      }
      id = R.id.no_result_found;
      TextView noResultFound = rootView.findViewById(id);
      if (noResultFound == null) {
        break missingId;
      }
      id = R.id.top_bar;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // If a child inside the top bar is missing, this nested bind throws with that child's id
      // instead.
      SearchTopBarBinding topBar = SearchTopBarBinding.bind(topBarView);
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchLayout, searchedItems, noResultFound, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
