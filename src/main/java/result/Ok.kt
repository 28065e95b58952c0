/*
 * Success case of Result wrapping a value; equality, hashing and text depend on that value alone.
 */
package result

class Ok<out V>(val value: V) : Result<V, Nothing>() {
    override fun equals(other: Any?): Boolean {
        return other is Ok<*> && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Ok($value)"
    }
}
