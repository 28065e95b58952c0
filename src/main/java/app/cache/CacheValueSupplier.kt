/*
 * Supplies a new ClassValueMap.ClassValueEntry bound to the given cache on every invocation.
 */
package app.cache

class CacheValueSupplier(private val cache: ClassValueMap<Any, Any, Any>) : () -> Any {
    override fun invoke(): Any {
        return ClassValueMap.ClassValueEntry<Any, Any, Any>(
            cache,
        )
    }
}
