/*
 * Lets a Kotlin one-argument function act as an RxJava consumer of any value.
 */
package com.brideria.nesnplayer.ui.main.watch

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any, Unit>) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
