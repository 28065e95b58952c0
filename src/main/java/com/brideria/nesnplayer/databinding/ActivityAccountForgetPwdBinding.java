/*
 * Binds the forgot-password layout, R.layout.activity_account_forget_pwd, to five typed view
 * fields and a RelativeLayout root. inflate inflates without attaching, optionally adds the root
 * to the given parent, and delegates to bind. bind looks up backBtn, input_email,
 * login_players_img, resetBtn and title in that order and builds the binding only if all five
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityAccountForgetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final ImageView loginPlayersImg;

  @NonNull
  public final AppCompatButton resetBtn;

  @NonNull
  public final TextView title;

  private ActivityAccountForgetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextInputEditText inputEmail,
      @NonNull ImageView loginPlayersImg, @NonNull AppCompatButton resetBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputEmail = inputEmail;
    this.loginPlayersImg = loginPlayersImg;
    this.resetBtn = resetBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so no layout parameters from a parent apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method always gets the layout root back. Adding it to
    // parent afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the error path, with id naming the lookup that
    // came back null.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.login_players_img;
      ImageView loginPlayersImg = rootView.findViewById(id);
      if (loginPlayersImg == null) {
        break missingId;
      }

      // This id is resetBtn in camel case, unlike the underscored ids around it, and it must match
      // the layout as written.
      id = R.id.resetBtn;
      AppCompatButton resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, which is also the type
      // getRoot returns.
      return new ActivityAccountForgetPwdBinding((RelativeLayout) rootView, backBtn, inputEmail,
          loginPlayersImg, resetBtn, title);
    }
    // Example: if title is missing, id equals R.id.title here, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
