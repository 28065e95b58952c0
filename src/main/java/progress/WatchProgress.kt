package progress

/**
 * Whether the continue-watching list holds an entry for [key] ("series:video").
 */
fun ArrayDeque<Pair<String, Int>>.containsProgressKey(key: String): Boolean = any { it.first == key }
