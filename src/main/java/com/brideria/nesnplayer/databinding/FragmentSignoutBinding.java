/*
 * Binds the fragment_signout layout to four fields: a TextView, two MaterialTextViews and a plain
 * View. The inflate overloads produce the view tree, and bind resolves the four ids under the root
 * in a fixed order. bind returns a filled holder, or throws at the first lookup that comes back
 * null.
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

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class FragmentSignoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView signOutTextView;

    /**
     * MaterialTextView extends TextView, so this field is stricter than signOutTextView: a plain
     * TextView under this id fails with ClassCastException in bind.
     */
    @NonNull
    public final MaterialTextView txtSignOutHeader;

    @NonNull
    public final MaterialTextView txtSignOutLoggedDescription;

    /**
     * Typed as View, so any widget under view_header_separator satisfies the lookup.
     */
    @NonNull
    public final View viewHeaderSeparator;

    private FragmentSignoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView signOutTextView, @NonNull MaterialTextView txtSignOutHeader,
            @NonNull MaterialTextView txtSignOutLoggedDescription,
            @NonNull View viewHeaderSeparator) {
        this.rootView = rootView;
        this.signOutTextView = signOutTextView;
        this.txtSignOutHeader = txtSignOutHeader;
        this.txtSignOutLoggedDescription = txtSignOutLoggedDescription;
        this.viewHeaderSeparator = viewHeaderSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the returned view is this layout's root, which bind
        // needs, even when parent is supplied.
        View root = inflater.inflate(R.layout.fragment_signout, parent, false);
        if (attachToParent) {
            // Attaching is done by hand; passing true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // The order is signOut_textView, txt_signOut_header, txt_signOut_logged_description, then
        // view_header_separator, and the first null decides the reported id.
        missingId: {
            id = R.id.signOut_textView;
            TextView signOutTextView = rootView.findViewById(id);
            if (signOutTextView == null) {
                break missingId;
            }

            id = R.id.txt_signOut_header;
            MaterialTextView txtSignOutHeader = rootView.findViewById(id);
            if (txtSignOutHeader == null) {
                break missingId;
            }

            id = R.id.txt_signOut_logged_description;
            MaterialTextView txtSignOutLoggedDescription = rootView.findViewById(id);
            if (txtSignOutLoggedDescription == null) {
                break missingId;
            }

            id = R.id.view_header_separator;
            View viewHeaderSeparator = rootView.findViewById(id);
            if (viewHeaderSeparator == null) {
                break missingId;
            }

            // Reached only after all four lookups are non-null.
            return new FragmentSignoutBinding((ConstraintLayout) rootView, signOutTextView,
                    txtSignOutHeader, txtSignOutLoggedDescription, viewHeaderSeparator);
        }
        // If only txt_signOut_header is missing, signOut_textView has already been found, and the
        // message names txt_signOut_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
