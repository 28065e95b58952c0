/*
 * Sends membership and removal for a map's entry set to the backing map by casting itself to
 * MapBackedEntrySet. This cast means a subclass must be that type.
 */
package app.util.mapset

import collection.MutableSetBase

internal abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : MutableSetBase<E>() {

    override fun contains(element: E): Boolean {
        return (this as MapBackedEntrySet<K, V>).backing.containsEntry(element)
    }

    override fun remove(element: E): Boolean {
        val backing = (this as MapBackedEntrySet<K, V>).backing
        backing.checkIsMutable()
        // A negative index means the key is absent. For a map {a=1}, removing a=2 finds the key
        // but returns false and leaves the map unchanged.
        val index = backing.findKey(element.key)
        // Only remove when the stored value matches the entry's value.
        if (index >= 0 && backing.valuesArray!![index] == element.value) {
            backing.removeEntryAt(index)
            return true
        }
        return false
    }

}
