/*
 * Holds eighteen nullable strings that Gson fills from the JSON keys named in each
 * @SerializedName, and lets the whole set be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the fields one after another, and CREATOR.createFromParcel reads them back
 * by position into the constructor, so both sequences must keep the same order. A key missing from
 * the JSON leaves its field null, and writeString and readString carry that null through
 * unchanged.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The constructor parameter order is also the parcel order, so a new field needs a matching write
 * and read at the same position.
 */
data class AdjustApiTokenConfig(
    @SerializedName("app_open")
    val app_open: String?,
    @SerializedName("view_create_account")
    val view_create_account: String?,
    @SerializedName("click_account_create_sign_in")
    val click_account_create_sign_in: String?,
    @SerializedName("click_create_account")
    val click_create_account: String?,
    @SerializedName("event_account_created")
    val event_account_created: String?,
    @SerializedName("view_email_verification")
    val view_email_verification: String?,
    @SerializedName("click_confirm_account")
    val click_confirm_account: String?,
    @SerializedName("click_send_another_code")
    val click_send_another_code: String?,
    @SerializedName("event_email_verified")
    val event_email_verified: String?,
    @SerializedName("view_sign_in")
    val view_sign_in: String?,
    @SerializedName("click_sign_in")
    val click_sign_in: String?,
    @SerializedName("click_forgot_password")
    val click_forgot_password: String?,
    @SerializedName("click_sign_in_create_account_tab")
    val click_sign_in_create_account_tab: String?,
    @SerializedName("event_successful_login")
    val event_successful_login: String?,
    @SerializedName("view_upgrade_account")
    val view_upgrade_account: String?,
    @SerializedName("click_upgrade_account_sign_in_tv")
    val click_upgrade_account_sign_in_tv: String?,
    @SerializedName("dtc_entitlement_check_success")
    val dtc_entitlement_check_success: String?,
    @SerializedName("event_video_view")
    val event_video_view: String?
) : Parcelable {
    // Zero means the parcelled content holds no file descriptors, since every field is a string.
    override fun describeContents(): Int = 0

    // This order defines the parcel layout, with app_open first and event_video_view eighteenth.
    // The flags argument is ignored because no nested Parcelables are written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(app_open)
        out.writeString(view_create_account)
        out.writeString(click_account_create_sign_in)
        out.writeString(click_create_account)
        out.writeString(event_account_created)
        out.writeString(view_email_verification)
        out.writeString(click_confirm_account)
        out.writeString(click_send_another_code)
        out.writeString(event_email_verified)
        out.writeString(view_sign_in)
        out.writeString(click_sign_in)
        out.writeString(click_forgot_password)
        out.writeString(click_sign_in_create_account_tab)
        out.writeString(event_successful_login)
        out.writeString(view_upgrade_account)
        out.writeString(click_upgrade_account_sign_in_tv)
        out.writeString(dtc_entitlement_check_success)
        out.writeString(event_video_view)
    }

    // Android's Parcel code looks for a static CREATOR field, which this named companion object
    // provides.
    companion object CREATOR : Parcelable.Creator<AdjustApiTokenConfig> {
        override fun createFromParcel(parcel: Parcel): AdjustApiTokenConfig {
            // Each readString takes the next string in write order, so the first call fills
            // app_open and the eighteenth fills event_video_view. If the count or order differs
            // from writeToParcel, every later value shifts into the wrong field.
            return AdjustApiTokenConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, ready for Parcel to fill.
         */
        override fun newArray(size: Int): Array<AdjustApiTokenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
