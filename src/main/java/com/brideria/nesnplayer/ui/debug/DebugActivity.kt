/*
 * Loads the four saved debug overrides into their inputs. It then gives each save and clear button
 * a listener that holds this activity and the same AppPreferences instance. The inputs show what
 * is stored when the screen opens; the listeners write the preferences, and onCreate itself only
 * reads them.
 */
package com.brideria.nesnplayer.ui.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.DebugScreenBinding
import app.settings.AppPreferences
import ui.click.handlers.DebugLatitudeClearListener
import ui.click.handlers.DebugLatitudeSaveListener
import ui.click.handlers.DebugLongitudeClearListener
import ui.click.handlers.DebugLongitudeSaveListener
import ui.click.handlers.DebugMvpdClearListener
import ui.click.handlers.DebugMvpdSaveListener
import ui.click.handlers.DebugZipCodeClearListener
import ui.click.handlers.DebugZipCodeSaveListener

/**
 * Debug settings opened from the account screen: overrides for the zip code, latitude,
 * longitude and TV provider that the app reads from its preferences. Each value has a save and
 * a clear button; a blank input saves as cleared.
 */
class DebugActivity : AppCompatActivity() {

    /**
     * lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DebugScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // versionName may be null, so an empty string is passed in its place.
        val preferences = AppPreferences(this, packageManager.getPackageInfo(packageName, 0).versionName ?: "")
        val saved = preferences.preferences
        // A key that was never saved reads as null, and setText(null) leaves the input empty.
        binding.zipCodeInput.setText(saved.getString("debug_zip_code", null))
        binding.mvpdInput.setText(saved.getString("debug_mvpd", null))
        // A cleared coordinate is kept as the text "null" (AppPreferences), shown as empty.
        binding.latitudeInput.setText(saved.getString("debug_latitude", null)?.takeUnless { it == "null" })
        binding.longitudeInput.setText(saved.getString("debug_longitude", null)?.takeUnless { it == "null" })

        binding.zipCodeSave.setOnClickListener(DebugZipCodeSaveListener(this, preferences))
        binding.zipCodeClear.setOnClickListener(DebugZipCodeClearListener(this, preferences))
        binding.latitudeSave.setOnClickListener(DebugLatitudeSaveListener(this, preferences))
        binding.latitudeClear.setOnClickListener(DebugLatitudeClearListener(this, preferences))
        binding.longitudeSave.setOnClickListener(DebugLongitudeSaveListener(this, preferences))
        binding.longitudeClear.setOnClickListener(DebugLongitudeClearListener(this, preferences))
        binding.mvpdSave.setOnClickListener(DebugMvpdSaveListener(this, preferences))
        binding.mvpdClear.setOnClickListener(DebugMvpdClearListener(this, preferences))
        // Back goes through onBackPressed, so it acts like the system back button and by default
        // closes the screen.
        binding.backButton.setOnClickListener { onBackPressed() }
    }
}
