package com.brideria.nesnplayer.ui.main.mediaplayer

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
internal class FunctionConsumerInternal(function: (Any?) -> Any) : Consumer<Any> {
    private val function: (Any?) -> Any = function
    /**
     * Same as FunctionConsumer but visible only inside this module; the function's return value is
     * discarded.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
