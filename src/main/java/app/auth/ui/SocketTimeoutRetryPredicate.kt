package app.auth.ui

import java.net.SocketTimeoutException
import io.reactivex.rxjava3.functions.BiPredicate

/**
 * Retries while fewer than five attempts were made and the error's nested cause is a socket timeout.
 */
val SocketTimeoutRetryPredicate = BiPredicate<Int, Throwable> { retryCount, error ->
    val depth = retryCount <= 4
    // retryCount 0 through 4 may retry, so 5 attempts at most.
    if (!depth) false else {
        // Only a timeout two causes deep counts; one at the top or first cause does not retry.
        val root = error.cause?.cause
        root is SocketTimeoutException
    }
}
