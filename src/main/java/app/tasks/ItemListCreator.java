/*
 * Rebuilds a MediaMetadata, not an item list type, from a safe-parcel layout. A header loop fills
 * a list of ImageInfo from id 2, a Bundle from id 3 and an int from id 4, then hands them to the
 * MediaMetadata constructor. Fields missing from the parcel stay null or 0.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import images.ImageInfo;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList<ImageInfo> items = null;
        Bundle customData = null;
        int listId = 0;
        int parcelSize = SafeParcelReader.u(in);
        while (in.dataPosition() < parcelSize) {
            int header = in.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    // Each list entry is decoded with ImageInfo.CREATOR, so the entries must have
                    // been written in the ImageInfo layout.
                    items = SafeParcelReader.j(in, header, ImageInfo.CREATOR);
                    break;
                case 3:
                    customData = SafeParcelReader.a(header, in);
                    break;
                case 4:
                    listId = SafeParcelReader.q(header, in);
                    break;
                default:
                    SafeParcelReader.t(header, in);
            }
        }
        SafeParcelReader.k(parcelSize, in);
        return new MediaMetadata(items, customData, listId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaMetadata[size];
    }
}
