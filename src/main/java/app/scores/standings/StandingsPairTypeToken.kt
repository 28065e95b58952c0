package app.scores.standings

import com.google.gson.internal.LinkedTreeMap
import hj.a_2

/**
 * Fixes the generic type so parsed objects come out as LinkedTreeMap<String, Any>.
 */
class StandingsPairTypeToken : a_2<LinkedTreeMap<String, Any>>()
