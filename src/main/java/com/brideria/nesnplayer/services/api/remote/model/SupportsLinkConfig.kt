/*
 * Carries a set of link URLs that Gson parses from JSON, and lets them cross an Android Parcel.
 * Each field is nullable and is written as a string in declaration order. The CREATOR rebuilds the
 * object by reading the strings back in that same order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupportsLinkConfig(
        @SerializedName("nesn360Url")
        val nesn360Url: String?,
        @SerializedName("nesnFaqUrl")
        val nesnFaqUrl: String?,
        @SerializedName("termsUrl")
        val termsUrl: String?,
        @SerializedName("privacyUrl")
        val privacyUrl: String?,
        @SerializedName("termOfPurchaseUrl")
        val termOfPurchaseUrl: String?,
        @SerializedName("termOfServiceUrl")
        val termOfServiceUrl: String?,
        @SerializedName("contactUrl")
        val contactUrl: String?,
        @SerializedName("aboutUrl")
        val aboutUrl: String?,
        @SerializedName("helpUrl")
        val helpUrl: String?,
        @SerializedName("forgotpwdUrl")
        val forgotpwdUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All ten values are strings, so a write order that drifts from the constructor order in
        // createFromParcel would still compile and run, but it would put each URL in the wrong
        // field.
        parcel.writeString(nesn360Url)
        parcel.writeString(nesnFaqUrl)
        parcel.writeString(termsUrl)
        parcel.writeString(privacyUrl)
        parcel.writeString(termOfPurchaseUrl)
        parcel.writeString(termOfServiceUrl)
        parcel.writeString(contactUrl)
        parcel.writeString(aboutUrl)
        parcel.writeString(helpUrl)
        parcel.writeString(forgotpwdUrl)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportsLinkConfig> {
            override fun createFromParcel(parcel: Parcel): SupportsLinkConfig {
                // Arguments are filled by position, so the first read fills nesn360Url and the
                // tenth fills forgotpwdUrl. A null written by writeString comes back as null.
                return SupportsLinkConfig(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<SupportsLinkConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
