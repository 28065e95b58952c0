/*
 * Response body of the travel/dma lookup, giving the DMA for a zipcode.
 */
package com.brideria.nesnplayer.auth.api

data class DmaResponse(
    val dma: String
)
