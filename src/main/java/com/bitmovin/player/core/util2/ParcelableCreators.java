/*
 * Exposes the CREATOR field of each of five parcelable types through a static getter, so a caller
 * gets the creator as a method result. The getters hold no state and return the field as is.
 */
package com.bitmovin.player.core.util2;

import android.os.Parcelable;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.core.r1.OfflineContentCallbacks;

public class ParcelableCreators {

    public static Parcelable.Creator<AdItem> getAdItemCreator() {
        return AdItem.CREATOR;
    }

    public static Parcelable.Creator<ImaUiElement> getImaUiElementCreator() {
        return ImaUiElement.CREATOR;
    }

    /**
     * OfflineContentCallbacks comes from the core r1 package, unlike the four API types.
     */
    public static Parcelable.Creator<OfflineContentCallbacks> getOfflineContentCallbacksCreator() {
        return OfflineContentCallbacks.CREATOR;
    }

    public static Parcelable.Creator<SourceConfig> getSourceConfigCreator() {
        return SourceConfig.CREATOR;
    }

    public static Parcelable.Creator<VrViewingWindowConfig> getVrViewingWindowConfigCreator() {
        return VrViewingWindowConfig.CREATOR;
    }
}
