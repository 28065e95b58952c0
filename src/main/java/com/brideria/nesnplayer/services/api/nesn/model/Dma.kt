/*
 * Holds a region's codes, name and zipcode, all nullable.
 * DTCSubscriptionResponse.getCodeForChannel picks one code by channel title.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Dma(
    @SerializedName("code")
    val code: String?,
    @SerializedName("codePlus")
    val codePlus: String?,
    @SerializedName("codeBat")
    val codeBat: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("zipcode")
    val zipcode: String?
)
