/*
 * Contract for a refreshable field whose input may be null and must be checked.
 */
package ui.listener

import android.widget.EditText
import app.ui.Refreshable

/**
 * A form field with a clear button (AccountDtcClickListener's kind 0): its input, and refresh to
 * redraw the field once it was cleared.
 */
interface ClearableField : Refreshable {
    val input: EditText?
}
