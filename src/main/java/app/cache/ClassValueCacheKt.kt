package app.cache

// Evaluated when the file is loaded; the result does not select the cache type.
private val classValueAvailable = runCatching {
    // runCatching catches any Throwable, so a missing class simply yields false.
    Class.forName("java.lang.ClassValue")
}.isSuccess

fun <K : Any, V : Any> createCache(compute: (K) -> V?): ComputingCache<K, V> =
    ComputingCache(compute)
