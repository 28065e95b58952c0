/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be passed to subscribe.
 */
package app.search

import io.reactivex.functions.Consumer

class SearchConsumer<T>(val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {

        function.invoke(t)
    }
}
