/*
 * Failure case of Result wrapping an error value; equality, hashing and text depend on that value
 * alone.
 */
package result

class Err<out E>(val value: E) : Result<Nothing, E>() {
    override fun equals(other: Any?): Boolean {
        return other is Err<*> && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Err($value)"
    }
}
