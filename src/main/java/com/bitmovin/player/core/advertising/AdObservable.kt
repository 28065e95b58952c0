package com.bitmovin.player.core.advertising

internal interface AdObservable {
    fun setObservers(observers: List<AdObserver>)
    fun getObservers(): List<AdObserver>

    fun addObserver(observer: AdObserver) {
        // Replaces the list instead of mutating it, so implementers only need setObservers and
        // getObservers.
        setObservers(getObservers() + observer)
    }
}
