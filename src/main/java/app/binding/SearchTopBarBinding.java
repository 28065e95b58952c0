/*
 * Exposes the three views of the search top bar so the search screen can wire up its back icon,
 * query field and voice button. It can inflate layout_search_top_bar on its own.
 * ActivitySearchBinding instead calls bind on the included bar's root, so that root must be a
 * ConstraintLayout holding all three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;

/**
 * Binding of the search screen's top bar (layout_search_top_bar): the back icon, the search field and the voice search button.
 */
public final class SearchTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SearchView topSearchBar;

  @NonNull
  public final ImageView searchVoiceButton;

  private SearchTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchIcon, @NonNull SearchView topSearchBar, @NonNull ImageView searchVoiceButton) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.topSearchBar = topSearchBar;
    this.searchVoiceButton = searchVoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the block with id still set to it. For example, a bar without
    // top_search_bar throws naming top_search_bar, and search_voice_button is not checked.
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.top_search_bar;
      // The view under this id must be an androidx.appcompat SearchView at runtime, or this
      // assignment throws ClassCastException.
      SearchView topSearchBar = rootView.findViewById(id);
      if (topSearchBar == null) {
        break missingId;
      }
      id = R.id.search_voice_button;
      ImageView searchVoiceButton = rootView.findViewById(id);
      if (searchVoiceButton == null) {
        break missingId;
      }
      return new SearchTopBarBinding((ConstraintLayout) rootView, searchIcon, topSearchBar, searchVoiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
