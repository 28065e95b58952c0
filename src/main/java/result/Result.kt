package result

/**
 * The outcome of an operation: [Ok] with its value or [Err] with its error.
 */
sealed class Result<out V, out E>

/** Runs [transform] on an [Ok] value; an [Err] passes through unchanged. */
inline fun <V, E, U> Result<V, E>.flatMap(transform: (V) -> Result<U, E>): Result<U, E> =
    when (this) {
        is Ok -> transform(value)
        is Err -> this
    }
