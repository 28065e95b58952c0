/*
 * Rebuilds a QueueData from a safe-parcel layout. The loop reads headers and fills ten locals from
 * field ids 2 to 11, then passes them to the QueueData constructor in one fixed order. Nested
 * values are decoded through their own CREATOR: id 6 holds a single QueueContainerMetadata and id
 * 8 holds a list of MediaQueueItem. Any field missing from the parcel keeps its default of 0, null
 * or false.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        String liquidFp = null;
        String startBitrate = null;
        int maxBitrate = 0;
        String name = null;
        QueueContainerMetadata i = null;
        int autoPlayTriggeredCount = 0;
        ArrayList<MediaQueueItem> timeBar = null;
        int qualityImprovementVersion = 0;
        long showLiquidFilmStripProgressBarIfNoNextAutoPlayAvailable = 0;
        boolean onAutoplayTimerExpired = false;
        int parcelSize = SafeParcelReader.u(in);
        // The loop ends once the data position reaches parcelSize. A header id outside 2 to 11
        // falls to the default branch.
        while (in.dataPosition() < parcelSize) {
            int header = in.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    liquidFp = SafeParcelReader.f(header, in);
                    break;
                case 3:
                    startBitrate = SafeParcelReader.f(header, in);
                    break;
                case 4:
                    maxBitrate = SafeParcelReader.q(header, in);
                    break;
                case 5:
                    name = SafeParcelReader.f(header, in);
                    break;
                case 6:
                    // Id 6 holds one nested object, unlike the list at id 8, and stays null when
                    // id 6 is absent.
                    i = SafeParcelReader.e(in, header, QueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    autoPlayTriggeredCount = SafeParcelReader.q(header, in);
                    break;
                case 8:
                    timeBar = SafeParcelReader.j(in, header, MediaQueueItem.CREATOR);
                    break;
                case 9:
                    qualityImprovementVersion = SafeParcelReader.q(header, in);
                    break;
                case 10:
                    showLiquidFilmStripProgressBarIfNoNextAutoPlayAvailable = SafeParcelReader.r(header, in);
                    break;
                case 11:
                    onAutoplayTimerExpired = SafeParcelReader.l(header, in);
                    break;
                default:
                    SafeParcelReader.t(header, in);
            }
        }
        SafeParcelReader.k(parcelSize, in);
        // The arguments follow id order, 2 through 11. Several Strings and ints sit next to each
        // other, so a reordering would still compile but would mix up the values.
        return new QueueData(liquidFp, startBitrate, maxBitrate, name, i, autoPlayTriggeredCount, timeBar, qualityImprovementVersion, showLiquidFilmStripProgressBarIfNoNextAutoPlayAvailable, onAutoplayTimerExpired);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QueueData[size];
    }
}
