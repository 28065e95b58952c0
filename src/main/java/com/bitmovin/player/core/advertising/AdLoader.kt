/*
 * Declares the contract for components that load scheduled ad items and report failures to an
 * optional error listener.
 */
package com.bitmovin.player.core.advertising

internal interface AdLoader {

    fun start()

    fun setListener(listener: AdErrorListener?)

    fun load(item: ScheduledAdItem)

    fun release()
}
