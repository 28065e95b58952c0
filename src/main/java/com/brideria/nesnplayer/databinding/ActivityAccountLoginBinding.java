/*
 * Binds the login layout, R.layout.activity_account_login, to twelve typed view fields and a
 * RelativeLayout root. inflate creates the view tree detached, attaches it to the parent only on
 * request, and passes the root to bind. bind checks each id in a fixed order and returns a fully
 * populated binding, or throws a NullPointerException naming the first id it could not find.
 * Because the fields are final and non-null, code that holds a binding can use any field without
 * null checks, provided the binding came from bind. The declared types must match the layout,
 * because findViewById casts each result to the type of the variable it is assigned to.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brideria.nesnplayer.R;

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView accountLoginRegisterText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayouEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  @NonNull
  public final AppCompatButton logBtn;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ImageView loginPlayersImg;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final TextView title;

  private ActivityAccountLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView accountLoginRegisterText, @NonNull ImageView backBtn,
      @NonNull TextView forgetPwdBtn, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputLayout inputLayouEmail, @NonNull TextInputEditText inputPassword,
      @NonNull TextInputLayout inputPasswordLayout, @NonNull AppCompatButton logBtn,
      @NonNull RelativeLayout loginLayout, @NonNull ImageView loginPlayersImg,
      @NonNull AppCompatTextView loginText, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountLoginRegisterText = accountLoginRegisterText;
    this.backBtn = backBtn;
    this.forgetPwdBtn = forgetPwdBtn;
    this.inputEmail = inputEmail;
    this.inputLayouEmail = inputLayouEmail;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.logBtn = logBtn;
    this.loginLayout = loginLayout;
    this.loginPlayersImg = loginPlayersImg;
    this.loginText = loginText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any failed lookup control leaves this block with id set to that view's id. Only a full
    // pass reaches the return at its end.
    missingId: {
      id = R.id.account_login_register_text;
      AppCompatTextView accountLoginRegisterText = rootView.findViewById(id);
      if (accountLoginRegisterText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // forget_pwd_btn is bound as a TextView, so the layout may use a TextView or any subclass of
      // it under this id.
      id = R.id.forget_pwd_btn;
      TextView forgetPwdBtn = rootView.findViewById(id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      // The id spelling input_layou_email must match the layout; any other spelling resolves to no
      // view and bind throws.
      id = R.id.input_layou_email;
      TextInputLayout inputLayouEmail = rootView.findViewById(id);
      if (inputLayouEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_layout;
      TextInputLayout inputPasswordLayout = rootView.findViewById(id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.log_btn;
      AppCompatButton logBtn = rootView.findViewById(id);
      if (logBtn == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so this lookup finds the root if the root
      // carries the login_layout id.
      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_players_img;
      ImageView loginPlayersImg = rootView.findViewById(id);
      if (loginPlayersImg == null) {
        break missingId;
      }

      id = R.id.login_text;
      AppCompatTextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The cast requires the inflated root to be
      // a RelativeLayout.
      return new ActivityAccountLoginBinding((RelativeLayout) rootView, accountLoginRegisterText,
          backBtn, forgetPwdBtn, inputEmail, inputLayouEmail, inputPassword, inputPasswordLayout,
          logBtn, loginLayout, loginPlayersImg, loginText, title);
    }
    // Example: a layout without log_btn leaves id as R.id.log_btn, and its resource name becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
