package com.brideria.nesnplayer.ui.debug

import android.app.Application
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugActivityTest {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun savesAndClearsZipCodeAndProvider() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val binding = activity.binding

        binding.zipCodeInput.setText("02134")
        binding.zipCodeSave.performClick()
        binding.mvpdInput.setText("Comcast_SSO")
        binding.mvpdSave.performClick()
        assertEquals("02134", preferences.getString("debug_zip_code", null))
        assertEquals("Comcast_SSO", preferences.getString("debug_mvpd", null))

        binding.zipCodeClear.performClick()
        // A blank input saves as cleared.
        binding.mvpdInput.setText("  ")
        binding.mvpdSave.performClick()
        assertNull(preferences.getString("debug_zip_code", null))
        assertNull(preferences.getString("debug_mvpd", null))
        assertEquals("", binding.zipCodeInput.text.toString())
    }

    @Test
    fun coordinatesAreSavedOnlyWhenTheyParse() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val binding = activity.binding

        binding.latitudeInput.setText("42.35")
        binding.latitudeSave.performClick()
        binding.longitudeInput.setText("west")
        binding.longitudeSave.performClick()
        assertEquals("42.35", preferences.getString("debug_latitude", null))
        assertNull(preferences.getString("debug_longitude", null))

        binding.latitudeClear.performClick()
        assertEquals("null", preferences.getString("debug_latitude", null))
        assertEquals("", binding.latitudeInput.text.toString())
    }

    @Test
    fun showsTheSavedOverridesWhenOpened() {
        preferences.edit().putString("debug_zip_code", "03101").putString("debug_latitude", "null").apply()

        val binding = Robolectric.buildActivity(DebugActivity::class.java).setup().get().binding

        assertEquals("03101", binding.zipCodeInput.text.toString())
        assertEquals("", binding.latitudeInput.text.toString())
    }
}
