/*
 * Checks two FirebaseTracker events by recording, through a Robolectric shadow, what reaches
 * FirebaseAnalytics.logEvent. A screen view becomes screen_view with the screen name and
 * MainActivity as its class, and a button select becomes button_select with its label.
 */
package analytics2

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app's Firebase tracker builds its events (name and parameters) and hands them to Firebase
 * Analytics, whose logEvent a shadow records here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [FirebaseTrackerTest.RecordingAnalytics::class])
class FirebaseTrackerTest {

    @Implements(FirebaseAnalytics::class)
    open class RecordingAnalytics {
        @Implementation
        open fun logEvent(name: String, params: Bundle?) {
            // The Bundle is copied, so later changes to the tracker's bundle do not alter what was
            // recorded.
            events += name to Bundle(params)
        }

        companion object {
            /**
             * Companion state outlives each test, which is why clear runs before every test.
             */
            val events = mutableListOf<kotlin.Pair<String, Bundle>>()
        }
    }

    @Before
    fun clear() {
        RecordingAnalytics.events.clear()
    }

    @Test
    fun screenViewBecomesScreenViewEvent() {
        FirebaseTracker(RuntimeEnvironment.getApplication()).logScreenView("scores_screenload")

        // single fails unless exactly one event was logged, so an extra or a missing event also
        // fails the test.
        val (name, params) = RecordingAnalytics.events.single()
        assertEquals("screen_view", name)
        assertEquals("scores_screenload", params.getString("screen_name"))
        assertEquals("MainActivity", params.getString("screen_class"))
    }

    @Test
    fun buttonSelectCarriesItsLabel() {
        FirebaseTracker(RuntimeEnvironment.getApplication()).logButtonSelect("manage_account")

        val (name, params) = RecordingAnalytics.events.single()
        assertEquals("button_select", name)
        assertEquals("manage_account", params.getString("button_label"))
    }
}
