/*
 * Feeds FCM messages straight into Braze's messaging service and reads the notifications that
 * Robolectric's notification manager records. Before each test the notification permission is
 * granted and Braze is configured with a local endpoint and FCM registration turned off. A message
 * Braze claims must end as exactly one notification carrying its title and text. A plain data
 * message must show nothing.
 */
package app.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message reaches the push handler that the manifest registers (Braze's FCM service) and
 * is shown as a notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow manager again and sees notifications posted since the
     * last read.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun configurePush() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // As the splash screen configures it, with an endpoint on this machine.
        Braze.configure(app, BrazeConfig.Builder()
            .setApiKey("local-test-key")
            .setCustomEndpoint("http://127.0.0.1:9")
            .setHandlePushDeepLinksAutomatically(true)
            .setIsFirebaseCloudMessagingRegistrationEnabled(false)
            .setIsLocationCollectionEnabled(false)
            .setSmallNotificationIcon(app.resources.getResourceEntryName(com.brideria.nesnplayer.R.drawable.ic_push_notification))
            .build())
    }

    /**
     * The notification may appear after onMessageReceived returns, so this idles the main looper
     * every 50 ms for up to 10 s until one exists. If none appears it returns quietly, and the
     * caller's single() then fails.
     */
    private fun receive(message: RemoteMessage) {
        val service = Robolectric.buildService(BrazeFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message)
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun pushMessageIsShownAsNotification() {
        // With the "_ab" entry Braze treats the message as its own, and the values under "t" and
        // "a" are the title and text the assertions expect.
        receive(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("_ab", "true")
            .addData("t", "Final score")
            .addData("a", "Red Sox 5, Yankees 3")
            .build())

        val notification = notifications.single()
        assertEquals("Final score", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Red Sox 5, Yankees 3", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun messageNotMeantForThePushHandlerShowsNothing() {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("t", "Final score")
            .addData("a", "Red Sox 5, Yankees 3")
            .build()
        // Without that entry Braze does not claim the message, so after one idle the manager still
        // holds no notification.
        assertFalse(BrazeFirebaseMessagingService.isBrazePushNotification(message))

        Robolectric.buildService(BrazeFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications.isEmpty())
    }
}
