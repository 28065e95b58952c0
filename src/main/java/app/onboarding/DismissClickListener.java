/*
 * Dialog click handler that dismisses the dialog whichever button was pressed; the which argument
 * is ignored.
 */
package app.onboarding;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int initialValue = LoginFragment.INITIAL_VALUE;
        dialogInterface.dismiss();
    }
}
