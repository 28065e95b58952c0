/*
 * Holds one player's stat line as Gson reads it from JSON, with every value kept as a String
 * rather than a number. The SerializedName annotations map JSON keys containing "%" or starting
 * with a digit onto valid Kotlin property names.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats

import com.google.gson.annotations.SerializedName

data class StatModel(
    @SerializedName("name") val name: String,
    @SerializedName("gp") val gp: String,
    @SerializedName("gs") val gs: String,
    @SerializedName("per") val per: String,
    @SerializedName("usg%") val usg: String,
    @SerializedName("mpg") val mpg: String,
    @SerializedName("ppg") val ppg: String,
    @SerializedName("apg") val apg: String,
    @SerializedName("reb") val reb: String,
    @SerializedName("fg%") val fg: String,
    @SerializedName("3pt%") val _3pt: String,
    @SerializedName("ft%") val ft: String,
    @SerializedName("ts%") val ts: String,
    @SerializedName("stl") val stl: String,
    @SerializedName("blk") val blk: String,
    @SerializedName("pf") val pf: String,
    @SerializedName("tov") val tov: String,
    @SerializedName("dbl") val dbl: String,
    @SerializedName("trpl") val trpl: String
)
