/*
 * Gives the bets fragment typed access to its five views under a ConstraintLayout root. inflate
 * inflates fragment_bets and hands the root to bind. bind resolves the children in a fixed order
 * and returns only when all of them are present. Any absence throws a NullPointerException
 * carrying the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Binding of the bets page (fragment_bets): the opt-in message with its switch, the loading bar and
 * the web page inside its pull-to-refresh layout.
 */
public final class FragmentBetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout enableBetsMessage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeFresh;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final WebView webView;

  private FragmentBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout enableBetsMessage, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeFresh, @NonNull SwitchCompat switch1,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.enableBetsMessage = enableBetsMessage;
    this.progressBar = progressBar;
    this.swipeFresh = swipeFresh;
    this.switch1 = switch1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike most bindings here, there is no single-argument overload, so callers always state the
   * parent and whether to attach. attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later keeps the root's layout attributes resolved against
    // the container, without letting the inflater attach it.
    View root = inflater.inflate(R.layout.fragment_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first missing view, and id still holds that view's id. For example, a
    // layout without switch1 reports switch1 even if webView is missing too.
    missingId: {
      id = R.id.enable_bets_message;
      ConstraintLayout enableBetsMessage = rootView.findViewById(id);
      if (enableBetsMessage == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.swipe_fresh;
      SwipeRefreshLayout swipeFresh = rootView.findViewById(id);
      if (swipeFresh == null) {
        break missingId;
      }
      id = R.id.switch1;
      SwitchCompat switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      return new FragmentBetsBinding((ConstraintLayout) rootView, enableBetsMessage, progressBar,
          swipeFresh, switch1, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
