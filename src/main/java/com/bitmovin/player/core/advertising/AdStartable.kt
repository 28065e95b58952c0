/*
 * Declares a single request to start an ad; implementers decide how to honor it.
 */
package com.bitmovin.player.core.advertising

internal interface AdStartable {

    fun requestStartAd()

}
