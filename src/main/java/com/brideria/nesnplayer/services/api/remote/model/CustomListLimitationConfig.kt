/*
 * Holds four optional remote settings parsed by Gson and passes them between components as a
 * Parcelable.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The remote switches of the custom lists feature and the password lengths the account screens
 * check. Each value may be absent; callers choose their own default.
 */
data class CustomListLimitationConfig(
        @SerializedName("isEnabled")
        val isEnabled: Boolean? = null,
        @SerializedName("isLimited")
        val isLimited: Boolean? = null,
        @SerializedName("minLength")
        val minLength: Int? = null,
        @SerializedName("passwordMinLength")
        val passwordMinLength: Int? = null
) : Parcelable {

    /**
     * writeValue writes a type tag before each value and accepts null, so absent settings are
     * still null after a round trip. The order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isEnabled)
        parcel.writeValue(isLimited)
        parcel.writeValue(minLength)
        parcel.writeValue(passwordMinLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomListLimitationConfig> {
            override fun createFromParcel(parcel: Parcel): CustomListLimitationConfig {
                // The class's own loader is enough for boxed Boolean and Int values; each
                // readValue result is cast back to the nullable type written at the same position.
                val loader = CustomListLimitationConfig::class.java.classLoader
                return CustomListLimitationConfig(
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?
                )
            }

            // The array starts with all elements null, and the framework fills it.
            override fun newArray(size: Int): Array<CustomListLimitationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
