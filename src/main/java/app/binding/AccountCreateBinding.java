/*
 * Binds fragment_account_create by looking up each required view once and keeping it in a final
 * field. bind checks the views in declaration order, stops at the first one missing and throws
 * with that view's resource name, so either all nine views are found or no binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The create-account tab of the account pager (app.auth.ui.AccountCreateFragment): first name,
 * e-mail and password fields with their layouts, the newsletter box, the sign-up button and the
 * terms and privacy line.
 */
public final class AccountCreateBinding implements ViewBinding {
  /**
   * The inflated layout's root, which bind casts to RelativeLayout; getRoot returns it for the
   * fragment to attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  @NonNull
  public final CheckBox agreeBtn;

  @NonNull
  public final AppCompatButton signUpBtn;

  @NonNull
  public final TextView loginTermsPrivacy;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private AccountCreateBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText inputFirstName, @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputEditText inputPassword, @NonNull TextInputLayout inputPasswordLayout, @NonNull CheckBox agreeBtn, @NonNull AppCompatButton signUpBtn, @NonNull TextView loginTermsPrivacy) {
    this.rootView = rootView;
    this.inputFirstName = inputFirstName;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.agreeBtn = agreeBtn;
    this.signUpBtn = signUpBtn;
    this.loginTermsPrivacy = loginTermsPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, with parent only supplying layout params, so bind runs on the
    // layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_account_create, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCreateBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names exactly the view that was missing.
    int id;
    // A labelled block: each break jumps past the return to the throw below, and reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.input_first_name;
      // findViewById searches the root and all its descendants, so the view may sit at any depth.
      TextInputEditText inputFirstName = rootView.findViewById(id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name;
      TextInputLayout inputLayoutFirstName = rootView.findViewById(id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_layou_email;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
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

      id = R.id.agree_btn;
      CheckBox agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      AppCompatButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.login_terms_privacy;
      TextView loginTermsPrivacy = rootView.findViewById(id);
      if (loginTermsPrivacy == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new AccountCreateBinding((RelativeLayout) rootView, inputFirstName, inputLayoutFirstName, inputEmail, inputLayoutEmail, inputPassword, inputPasswordLayout, agreeBtn, signUpBtn, loginTermsPrivacy);
    }
    // getResourceName gives package:type/entry, so a missing first-name field reports "Missing
    // required view with ID: <package>:id/input_first_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
