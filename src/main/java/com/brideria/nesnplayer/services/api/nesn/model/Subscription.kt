/*
 * Holds one subscription record as Gson maps it from JSON, each property bound to its key by
 * @SerializedName. Every field except hasValidTravelRight is nullable, so absent keys arrive as
 * null, and the type does no checks or conversion of its own.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson allocates it without running the constructor.
 * The "= null" defaults therefore only apply when Kotlin code builds a Subscription directly.
 */
data class Subscription(
    @SerializedName("dma")
    val dma: Dma?,

    @SerializedName("playbackToken")
    val playbackToken: String? = null,

    @SerializedName("subscriptionName")
    val subscriptionName: String?,

    @SerializedName("subscriptionPrice")
    val subscriptionPrice: String?,

    @SerializedName("subscriptionRenewal")
    val subscriptionRenewal: String?,

    @SerializedName("subscriptionType")
    val subscriptionType: String?,

    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @SerializedName("hasValidTravelRight")
    private val hasValidTravelRight: Boolean,

    @SerializedName("travelRightsExpiry")
    val travelRightsExpiry: String?,

    @SerializedName("travelRightsStatus")
    val travelRightsStatus: String?,

    @SerializedName("travelRightsCity")
    private val travelRightsCity : String?,

    @SerializedName("travelRightsState")
    private val travelRightsState : String?,

    @SerializedName("travelling")
    val travelling : Boolean?,

    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null
)
