/*
 * Captures the generic HashMap<String, Any> type so Gson can parse the bundled mappings asset into
 * it.
 */
package scoredetails

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class GameDetailTypeToken : TypeToken<HashMap<String, Any>>()
