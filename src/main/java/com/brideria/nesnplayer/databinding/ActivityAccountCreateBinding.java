/*
 * Binds the account-creation layout, R.layout.activity_account_create, to fifteen typed view
 * fields plus its RelativeLayout root. Both inflate overloads inflate without attaching and then
 * call bind. bind looks each view up by id in a fixed order and constructs the binding only when
 * every lookup succeeds. The first id whose view is missing is turned into a resource name and
 * reported through a NullPointerException, so a partly built binding is never returned. The field
 * set and types must match the layout: a view of a different class under one of these ids makes
 * the typed assignment from findViewById fail.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityAccountCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLayouEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  @NonNull
  public final ImageView loginPlayersImg;

  @NonNull
  public final TextView loginTermsPrivacy;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatButton signUpBtn;

  @NonNull
  public final TextView title;

  private ActivityAccountCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreeBtn, @NonNull ImageView backBtn, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputLastName,
      @NonNull TextInputLayout inputLayouEmail, @NonNull TextInputLayout inputLayoutFirstName,
      @NonNull TextInputLayout inputLayoutLastname, @NonNull TextInputEditText inputPassword,
      @NonNull TextInputLayout inputPasswordLayout, @NonNull ImageView loginPlayersImg,
      @NonNull TextView loginTermsPrivacy, @NonNull AppCompatTextView loginText,
      @NonNull AppCompatButton signUpBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.backBtn = backBtn;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputLayouEmail = inputLayouEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.loginPlayersImg = loginPlayersImg;
    this.loginTermsPrivacy = loginTermsPrivacy;
    this.loginText = loginText;
    this.signUpBtn = signUpBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent. When
    // attachToParent is set, the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check below breaks out with id set to the view it failed on. Because the checks run in
    // field order, a layout missing both agree_btn and title reports agree_btn.
    missingId: {
      id = R.id.agree_btn;
      // findViewById casts its result to the declared type, so a view under this id that is not a
      // CheckBox fails here rather than reaching the null check.
      CheckBox agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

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

      id = R.id.input_first_name;
      TextInputEditText inputFirstName = rootView.findViewById(id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputEditText inputLastName = rootView.findViewById(id);
      if (inputLastName == null) {
        break missingId;
      }

      // The id spelling input_layou_email has to match the layout exactly; with a differently
      // spelled id this lookup returns null and bind throws.
      id = R.id.input_layou_email;
      TextInputLayout inputLayouEmail = rootView.findViewById(id);
      if (inputLayouEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name;
      TextInputLayout inputLayoutFirstName = rootView.findViewById(id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_lastname;
      TextInputLayout inputLayoutLastname = rootView.findViewById(id);
      if (inputLayoutLastname == null) {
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

      id = R.id.login_players_img;
      ImageView loginPlayersImg = rootView.findViewById(id);
      if (loginPlayersImg == null) {
        break missingId;
      }

      id = R.id.login_terms_privacy;
      TextView loginTermsPrivacy = rootView.findViewById(id);
      if (loginTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.login_text;
      AppCompatTextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      AppCompatButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast requires the inflated root to
      // be a RelativeLayout.
      return new ActivityAccountCreateBinding((RelativeLayout) rootView, agreeBtn, backBtn,
          inputEmail, inputFirstName, inputLastName, inputLayouEmail, inputLayoutFirstName,
          inputLayoutLastname, inputPassword, inputPasswordLayout, loginPlayersImg,
          loginTermsPrivacy, loginText, signUpBtn, title);
    }
    // getResourceName turns the numeric id left by the failed check into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
