package com.brideria.nesnplayer.ui.main.mediaplayer

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
class FunctionConsumer(function: (Any?) -> Any) : Consumer<Any> {
    private val function: (Any?) -> Any = function
    /**
     * The function's return value is discarded; only its side effect matters, and a null item is
     * passed through.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
