/*
 * Binds activity_account_login in one pass: bind finds the eight required views in field order.
 * The first one absent stops the lookups and raises a NullPointerException naming it, so a binding
 * only exists with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The sign-in tab of the account pager (app.auth.ui.AccountLoginFragment): the sign-in form's e-mail
 * and password fields with their layouts, the forgotten-password and sign-in buttons, the FAQ line
 * and the terms and privacy line.
 */
public final class AccountLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final TextView termsPrivacy;

  /**
   * Private, so instances come only from bind, after each lookup has returned a view.
   */
  private AccountLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull TextView forgetPwdButton, @NonNull AppCompatButton loginButton, @NonNull AppCompatTextView loginText, @NonNull TextView termsPrivacy) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.forgetPwdButton = forgetPwdButton;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.termsPrivacy = termsPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with false, so the root gets parent-based layout params without being
    // attached yet; bind then works on the detached root.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    // parent is declared nullable, yet attaching needs it, so a null parent with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; when a break fires, it still holds the missing view's id for
    // the message.
    int id;
    // Breaking out of this block skips the return and lands on the throw; the block never ends
    // normally, since the return is its last statement.
    missingId: {
      id = R.id.inputEmail;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.inputLayouEmail;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.inputPasswordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.forgetPwdBtn;
      TextView forgetPwdButton = rootView.findViewById(id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.logBtn;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // The sign-in text is typed AppCompatTextView, so a plain TextView with this id would fail
      // the implicit cast with ClassCastException rather than return null.
      id = R.id.login_text;
      AppCompatTextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.login_terms_privacy;
      TextView termsPrivacy = rootView.findViewById(id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new AccountLoginBinding((RelativeLayout) rootView, emailInput, emailLayout, passwordInput, passwordLayout, forgetPwdButton, loginButton, loginText, termsPrivacy);
    }
    // For example, with logBtn missing, the message ends in <package>:id/logBtn, the form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
