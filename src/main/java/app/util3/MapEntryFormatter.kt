/*
 * Turns a map entry into "key=value" text and can be passed wherever a function from entry to text
 * is expected. Arrays are printed through Arrays.toString so their elements show, so an IntArray
 * of 1 and 2 gives "ids=[1, 2]". Arrays nested inside an Array are not expanded.
 */
package app.util3

import java.util.Arrays

object MapEntryFormatter : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any>): CharSequence {
        val key = entry.key
        val value = entry.value

        val stringValue = when (value) {
            is BooleanArray -> Arrays.toString(value)
            is CharArray -> Arrays.toString(value)
            is ByteArray -> Arrays.toString(value)
            is ShortArray -> Arrays.toString(value)
            is IntArray -> Arrays.toString(value)
            is FloatArray -> Arrays.toString(value)
            is LongArray -> Arrays.toString(value)
            is DoubleArray -> Arrays.toString(value)
            is Array<*> -> Arrays.toString(value)
            else -> value.toString()
        }

        return "$key=$stringValue"
    }
}
