/*
 * Adapts a Kotlin lambda into an RxJava consumer, passing each value straight through.
 */
package com.brideria.nesnplayer.ui.main.watch

import io.reactivex.functions.Consumer

internal class Function1ConsumerAdapter(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
