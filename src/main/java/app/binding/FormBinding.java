package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Groups the views of a form: a RelativeLayout root, a title, a Material text input and two
 * buttons. No inflate or bind method is defined here, so whoever builds it must pass each view
 * already found; nothing is null-checked, and getRoot hands back the RelativeLayout.
 */
public final class FormBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatButton firstButton;
    public final TextView titleText;
    public final TextInputEditText inputField;
    public final AppCompatButton secondButton;

    public FormBinding(
            RelativeLayout root,
            AppCompatButton firstButton,
            TextView titleText,
            TextInputEditText inputField,
            AppCompatButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
