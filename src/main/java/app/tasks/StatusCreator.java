/*
 * Rebuilds a QueueContainerMetadata from a safe-parcel layout: an int under id 2, a String under
 * id 3, a list of MediaMetadata under id 4, a list of ImageInfo under id 5 and a double under id
 * 6. The values are collected in a header loop and passed to the constructor in id order. Fields
 * missing from the parcel stay 0, null or 0.0.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import images.ImageInfo;

import java.util.ArrayList;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        double playbackRate = 0.0;
        String activeTrackIds = null;
        ArrayList<MediaMetadata> queueItems = null;
        ArrayList<ImageInfo> activeTrackIds2 = null;
        // parcelSize has to be read before any header, because the loop compares the data position
        // against it.
        int parcelSize = SafeParcelReader.u(in);
        int mediaSessionId = 0;
        while (in.dataPosition() < parcelSize) {
            int header = in.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    mediaSessionId = SafeParcelReader.q(header, in);
                    break;
                case 3:
                    activeTrackIds = SafeParcelReader.f(header, in);
                    break;
                case 4:
                    // The lists at ids 4 and 5 use different element creators. Swapping them would
                    // decode entries with the wrong layout.
                    queueItems = SafeParcelReader.j(in, header, MediaMetadata.CREATOR);
                    break;
                case 5:
                    activeTrackIds2 = SafeParcelReader.j(in, header, ImageInfo.CREATOR);
                    break;
                case 6:
                    playbackRate = SafeParcelReader.n(header, in);
                    break;
                default:
                    SafeParcelReader.t(header, in);
            }
        }
        SafeParcelReader.k(parcelSize, in);
        return new QueueContainerMetadata(mediaSessionId, activeTrackIds, queueItems, activeTrackIds2, playbackRate);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QueueContainerMetadata[size];
    }
}
