/*
 * Shows a full-screen loading dialog built from the view_loading_screen layout and dismisses it
 * later. At most one dialog is kept, in a field that also acts as the "is showing" flag. Each call
 * to showProgressDialog does nothing while that field is set. dismissProgressDialog both hides the
 * dialog and clears the field. onCleanUpRequested only hides the dialog and leaves the field set.
 */
package com.brideria.nesnplayer.providers;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.injection.scopes.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class DialogProvider {

    /**
     * Non-null from the first successful show until dismissProgressDialog runs. showProgressDialog
     * checks this field, not isShowing().
     */
    private Dialog progressDialog;

    @Inject
    public DialogProvider() {
    }

    public void showProgressDialog(Context context) {
        // A second call while a dialog is held does nothing, even with a different Context. The
        // dialog stays tied to the Context it was first built with.
        if (progressDialog == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.view_loading_screen, null);
            progressDialog = new Dialog(context, R.style.CustomProgressBarTheme);
            progressDialog.setContentView(layout);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference lets the next showProgressDialog build a fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * Dismisses without clearing the field, so later showProgressDialog calls do nothing until
     * dismissProgressDialog runs.
     */
    public void onCleanUpRequested() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
