/*
 * Shows a debug dialog with two text fields, a zip code and an MVPD, each kept in the app's
 * default SharedPreferences under the keys in the companion object. When the view is created,
 * stored values are copied into the fields. Apply stores the typed text, or removes the key and
 * empties the field when the text is blank; Clear always removes the key and empties the field.
 * Every write uses apply(), which updates the in-memory preferences at once and saves to disk in
 * the background.
 */
package com.brideria.nesnplayer.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.brideria.nesnplayer.R
import android.widget.Button
import android.widget.EditText

/**
 * A [DialogFragment] for configuring debug-specific settings.
 */
class DebugFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_debug, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val debug_zip_code_entry = view.findViewById<EditText>(R.id.debug_zip_code_entry)
        val debug_zip_code_apply_button = view.findViewById<Button>(R.id.debug_zip_code_apply_button)
        val debug_zip_code_clear_button = view.findViewById<Button>(R.id.debug_zip_code_clear_button)
        val debug_mvpd_entry = view.findViewById<EditText>(R.id.debug_mvpd_entry)
        val debug_mvpd_apply_button = view.findViewById<Button>(R.id.debug_mvpd_apply_button)
        val debug_mvpd_clear_button = view.findViewById<Button>(R.id.debug_mvpd_clear_button)
        val debug_close_button = view.findViewById<Button>(R.id.debug_close_button)

        // This one preferences instance is read here and captured by every click handler below.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Zip Code -------------------------------------------------------------------------------------------------

        // Load stored zip code (if any)
        preferences.getString(DEBUG_ZIP_CODE, null)?.let {
            // Runs only when a value was stored; otherwise the field keeps the layout's initial
            // text.
            debug_zip_code_entry.setText(it)
        }


        debug_zip_code_apply_button.setOnClickListener {
            // Whitespace-only input such as "   " counts as blank; any other text is saved exactly
            // as typed, so " 02134 " keeps its spaces.
            if (debug_zip_code_entry.text.toString().isBlank()) {
                // Remove the stored zip code
                preferences
                    .edit()
                    .remove(DEBUG_ZIP_CODE)
                    .apply()
                // Emptying the field keeps it consistent with the removed key.
                debug_zip_code_entry.text.clear()
            } else {
                // Store zip code as provided
                preferences
                    .edit()
                    .putString(DEBUG_ZIP_CODE, debug_zip_code_entry.text.toString())
                    .apply()
            }
        }

        debug_zip_code_clear_button.setOnClickListener {
            preferences
                .edit()
                .remove(DEBUG_ZIP_CODE)
                .apply()
            debug_zip_code_entry.text.clear()
        }

        // Multichannel Video Programming Distributor (MVPD) ---------------------------------------------------------

        // Load stored mvpd (if any)
        preferences.getString(DEBUG_MVPD, null)?.let {
            debug_mvpd_entry.setText(it)
        }


        debug_mvpd_apply_button.setOnClickListener {
            // Same rules as the zip code: blank input removes the key, and anything else is saved
            // untrimmed.
            if (debug_mvpd_entry.text.toString().isBlank()) {
                // Remove the stored mvpd
                preferences
                    .edit()
                    .remove(DEBUG_MVPD)
                    .apply()
                debug_mvpd_entry.text.clear()
            } else {
                // Store the mvpd as provided
                preferences
                    .edit()
                    .putString(DEBUG_MVPD, debug_mvpd_entry.text.toString())
                    .apply()
            }
        }

        debug_mvpd_clear_button.setOnClickListener {
            preferences
                .edit()
                .remove(DEBUG_MVPD)
                .apply()
            debug_mvpd_entry.text.clear()
        }

        // --------------------------------------------------------------------------------------------------------------------

        debug_close_button.setOnClickListener {
            // Closing needs no save step, since each button has already written its change.
            dismiss()
        }
    }

    /**
     * Both keys are public constants, readable outside this fragment.
     */
    companion object {
        /**
         * The tag for saving and loading debug zip code preference/value.
         */
        const val DEBUG_ZIP_CODE = "debug_zip_code"

        /**
         * The tag for saving and loading debug Multichannel Video Programming Distributor (MVPD) preference/value.
         */
        const val DEBUG_MVPD = "debug_mvpd"
    }
}
