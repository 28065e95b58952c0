package com.bitmovin.player.core.advertising

internal interface AdObservable {
    var observers: List<AdObserver>

    fun addObserver(observer: AdObserver) {
        // Replaces the list instead of mutating it, so implementers only need the observers
        // property.
        observers = observers + observer
    }
}
