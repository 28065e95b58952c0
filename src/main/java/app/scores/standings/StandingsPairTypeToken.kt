/*
 * Gson TypeToken that captures LinkedTreeMap<String, Any>, so standings entries can be
 * deserialized with their generic type.
 */
package app.scores.standings

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class StandingsPairTypeToken : TypeToken<LinkedTreeMap<String, Any>>()
