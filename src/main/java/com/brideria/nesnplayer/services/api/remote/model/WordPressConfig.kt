/*
 * Holds two nullable strings, wordPressUrl and posts, that Gson parses from JSON, and passes them
 * through an Android Parcel.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WordPressConfig(
        @SerializedName("wordPressUrl")
        val wordPressUrl: String?,
        @SerializedName("posts")
        val posts: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wordPressUrl)
        parcel.writeString(posts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WordPressConfig> {
            override fun createFromParcel(parcel: Parcel): WordPressConfig {
                // Kotlin evaluates arguments from left to right, so the first read fills
                // wordPressUrl and the second fills posts, which matches the write order.
                return WordPressConfig(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<WordPressConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
