package scoredetails

import typeinfo.GenericTypeHolder
import java.util.HashMap

/**
 * Holds the generic map type so Gson can parse mappings.json into a HashMap<String, Any>.
 */
class GameDetailTypeToken : GenericTypeHolder<HashMap<String, Any>>()
