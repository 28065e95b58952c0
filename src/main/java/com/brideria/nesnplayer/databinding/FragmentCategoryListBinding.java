/*
 * Gives typed access to the category list layout's root, list and title views. Both inflate
 * overloads end in bind, which looks up each required view by id and fails with the resource name
 * of the first one that is missing.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Binding of one category page (fragment_category_list): the episodes title above the list of
 * videos.
 */
public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryVideoList;

  @NonNull
  public final TextView episodesTitle;

  private FragmentCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryVideoList, @NonNull TextView episodesTitle) {
    this.rootView = rootView;
    this.categoryVideoList = categoryVideoList;
    this.episodesTitle = episodesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so the returned binding's
   * root is the new view, not the parent. Passing attachToParent true with a null parent throws.
   */
  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out of the block lets the code after it name the
    // exact view that was absent; a missing title reports the resource name of episodes_title.
    missingId: {
      id = R.id.category_video_list;
      RecyclerView categoryVideoList = rootView.findViewById(id);
      if (categoryVideoList == null) {
        break missingId;
      }
      id = R.id.episodes_title;
      TextView episodesTitle = rootView.findViewById(id);
      if (episodesTitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a view of any other class throws
      // ClassCastException.
      return new FragmentCategoryListBinding((LinearLayout) rootView, categoryVideoList,
          episodesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
