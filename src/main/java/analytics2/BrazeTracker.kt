package analytics2

import android.content.Context
import android.util.Log
import com.appboy.Appboy
import kotlin.concurrent.withLock

class BrazeTracker(context: Context) {

    private val braze: i8.a_2 = Appboy.getInstance(context)


    /**
     * Sets the custom attribute only when the current user reports a different cached value, then flushes
     */
    fun setCustomAttributeIfChanged(key: String?, userPropertyValue: String) {
        // Writes only when a() returns false; a null user or a true result skips the write, but
        // the flush always runs.
        if (braze.currentUser?.a(key, userPropertyValue) == false) {
            braze.currentUser?.f(key, arrayOf(userPropertyValue))
        }
        braze.requestImmediateDataFlush()
    }

    /**
     * Logs a custom event with a single property, then flushes
     */
    fun logCustomEventWithProperty(eventName: String?, propertyName: String?, eventPropValue: String) {

        val propertiesInventory = r8.a_2()
        propertiesInventory.a(eventPropValue, propertyName)

        braze.logCustomEvent(eventName, propertiesInventory)

        braze.requestImmediateDataFlush()
    }

    fun logCustomEventWithMap(eventName: String?, map: HashMap<String, Any>) {

        val propertiesInventory = r8.a_2()
        for (key in map.keys) {
            // Each value is stored through toString(), so a null value becomes the text "null".
            propertiesInventory.a(map[key].toString(), key)
        }
        // No immediate flush here, unlike logCustomEventWithProperty.
        braze.logCustomEvent(eventName, propertiesInventory)

    }

    fun setCustomStringAttribute(key: String?, userPropertyValue: String) {
        braze.currentUser?.d(key, userPropertyValue)
    }

    fun setCustomArrayAttribute(key: String?, list: ArrayList<String>) {
        braze.currentUser?.f(key, list.toTypedArray())
    }

    fun setCustomBooleanAttribute(key: String?, value: Boolean) {
        braze.currentUser?.i(key, value)
    }

    fun setEmail(value: String) {

        val result = braze.currentUser?.j(value)

        // read back the current user's value under its lock
        val userId = braze.currentUser?.let { user -> user.e.withLock { user.c } }
        Log.d("braze", "setEmail: $result -- $value -- $userId")
    }

    fun setFirstName(value: String) {

        val result = braze.currentUser?.l(value)

        // read back the current user's value under its lock
        val userId = braze.currentUser?.let { user -> user.e.withLock { user.c } }
        Log.d("braze", "setFirstName: $result -- $value -- $userId")
    }
}
