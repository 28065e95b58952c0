package analytics2

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

class BrazeTracker(context: Context) {

    // Braze takes non-null keys; a null key goes in as "", which Braze refuses as it refused null.
    val braze: Braze = Braze.getInstance(context)


    /**
     * Adds the value to the current user's custom attribute array; when the user refuses the add,
     * the array is set to the value alone. Then flushes
     */
    fun setCustomAttributeIfChanged(key: String?, userPropertyValue: String) {
        // Sets the array only when the add returns false; a null user or a true result skips the
        // set, but the flush always runs.
        if (braze.currentUser?.addToCustomAttributeArray(key.orEmpty(), userPropertyValue) == false) {
            braze.currentUser?.setCustomAttributeArray(key.orEmpty(), arrayOf(userPropertyValue))
        }
        braze.requestImmediateDataFlush()
    }

    /**
     * Logs a custom event with a single property, then flushes
     */
    fun logCustomEventWithProperty(eventName: String?, propertyName: String?, eventPropValue: String) {

        val propertiesInventory = BrazeProperties()
        propertiesInventory.addProperty(propertyName.orEmpty(), eventPropValue)

        braze.logCustomEvent(eventName, propertiesInventory)

        braze.requestImmediateDataFlush()
    }

    fun logCustomEventWithMap(eventName: String?, map: HashMap<String, Any>) {

        val propertiesInventory = BrazeProperties()
        for (key in map.keys) {
            // Each value is stored through toString(), so a null value becomes the text "null".
            propertiesInventory.addProperty(key, map[key].toString())
        }
        // No immediate flush here, unlike logCustomEventWithProperty.
        braze.logCustomEvent(eventName, propertiesInventory)

    }

    fun setCustomStringAttribute(key: String?, userPropertyValue: String) {
        braze.currentUser?.setCustomUserAttribute(key.orEmpty(), userPropertyValue)
    }

    fun setCustomArrayAttribute(key: String?, list: ArrayList<String>) {
        braze.currentUser?.setCustomAttributeArray(key.orEmpty(), list.toTypedArray())
    }

    fun setCustomBooleanAttribute(key: String?, value: Boolean) {
        braze.currentUser?.setCustomUserAttribute(key.orEmpty(), value)
    }

    fun setEmail(value: String) {

        val result = braze.currentUser?.setEmail(value)

        // read back the current user's id
        val userId = braze.currentUser?.userId
        Log.d("braze", "setEmail: $result -- $value -- $userId")
    }

    fun setFirstName(value: String) {

        val result = braze.currentUser?.setFirstName(value)

        // read back the current user's id
        val userId = braze.currentUser?.userId
        Log.d("braze", "setFirstName: $result -- $value -- $userId")
    }
}
