/*
 * Binds the notification sheet layout, a ConstraintLayout root with one text view, to typed
 * fields. inflate builds it, attaches it to a parent only on request, and passes the root to bind,
 * which requires the text view to exist.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class SheetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionIndication;

  private SheetNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionIndication) {
    this.rootView = rootView;
    this.actionIndication = actionIndication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the sheet's own root is returned. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sheet_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_indication;
      TextView actionIndication = rootView.findViewById(id);
      if (actionIndication == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new SheetNotificationBinding((ConstraintLayout) rootView, actionIndication);
    }
    // action_indication is the only ID ever assigned, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
