/*
 * Contract for a refreshable password field; its input may be null, so callers must check it.
 */
package ui.listener

import android.widget.EditText
import app.ui.Refreshable

/**
 * A password field with a show/hide toggle (PasswordToggleClickListener's kind 0): its input, and
 * refresh to redraw the field once the text was shown or masked.
 */
interface PasswordField : Refreshable {
    val input: EditText?
}
