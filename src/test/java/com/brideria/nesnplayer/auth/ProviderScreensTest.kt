package com.brideria.nesnplayer.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import com.brideria.nesnplayer.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendServer
import start.StartApp
import java.time.Duration

/**
 * The TV-provider job on the screens, after the splash has loaded the remote configuration (its Adobe requestor
 * and provider list) from the back-end stand-in: the manage-TV-provider page's sign-in opens the picker with the
 * premium providers, a tap signs in with one, and the page then shows that provider with its sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProviderScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The page checks the provider after a second on a background timer: let real time pass too. */
    private fun settle() = repeat(90) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(60)
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else null }

    @Test
    fun providerPickedOnThePickerIsShownOnTheManagePage() {
        BackendServer.start()
        StartApp.installProviders(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var waited = 0
        // The splash's remote configuration arrives on a background thread: let real time pass while waiting.
        while (shadowOf(app).nextStartedActivity == null && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        val manage = Robolectric.buildActivity(ManageTVProviderActivity::class.java).setup().get()
        settle()
        manage.findViewById<View>(R.id.fragment_tv_provider_login_button).performClick()
        settle()
        val pickerIntent = shadowOf(app).nextStartedActivity
        assertEquals(MvpdPickerActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(MvpdPickerActivity::class.java, pickerIntent).setup().get()
        settle()
        val rows = picker.findViewById<RecyclerView>(R.id.mvpd_picker_premium_providers_list)
        assertEquals(4, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<View>(R.id.mvpd_logo).performClick()
        settle()
        assertTrue(picker.isFinishing)

        val again = Robolectric.buildActivity(ManageTVProviderActivity::class.java).setup().get()
        settle()
        assertEquals("Harbor Cable", shown(again, R.id.fragment_tv_provider_sign_out_text_view_3))
        assertEquals(null, shown(again, R.id.fragment_tv_provider_login_button))
    }
}
