/*
 * Binds the confirm-email layout to typed fields. inflate inflates
 * R.layout.activity_account_confirm_email and passes the root to bind, which looks up seven views
 * by id and builds the binding only if all of them are found. A missing view ends bind with a
 * NullPointerException that names its resource. A root that is not a RelativeLayout fails the cast
 * when the binding is built. Callers then reach the views through the public final fields and the
 * root through getRoot.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.brideria.nesnplayer.R;

public final class ActivityAccountConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RelativeLayout fragLayout;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final ImageView loginPlayersImg;

  @NonNull
  public final AppCompatButton resendBtn;

  @NonNull
  public final TextView title;

  private ActivityAccountConfirmEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull AppCompatButton confirmBtn,
      @NonNull RelativeLayout fragLayout, @NonNull TextInputEditText inputCode,
      @NonNull ImageView loginPlayersImg, @NonNull AppCompatButton resendBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.fragLayout = fragLayout;
    this.inputCode = inputCode;
    this.loginPlayersImg = loginPlayersImg;
    this.resendBtn = resendBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. When attachToParent is
    // true, the root is added by hand afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConfirmEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor, and id keeps the first id, in lookup order,
    // whose view was not found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.frag_layout;
      RelativeLayout fragLayout = rootView.findViewById(id);
      if (fragLayout == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputEditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.login_players_img;
      ImageView loginPlayersImg = rootView.findViewById(id);
      if (loginPlayersImg == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      AppCompatButton resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAccountConfirmEmailBinding((RelativeLayout) rootView, backBtn, confirmBtn,
          fragLayout, inputCode, loginPlayersImg, resendBtn, title);
    }
    // Example: if confirm_btn is absent, id is R.id.confirm_btn at this point, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
