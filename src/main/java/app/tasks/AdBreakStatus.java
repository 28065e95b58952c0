/*
 * Holds an immutable ad break status made of three longs and two strings. equals and hashCode both
 * use all five fields, and writeToParcel writes the fields under ids 2 to 6. Instances are read
 * back through CREATOR, an AdBreakStatusCreator, which has to use the same ids.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.collect.Logger2;
import app.data.collect.StringUtils;

import java.util.Arrays;

import safeparcel.AbstractSafeParcelable;

/**
 * Class representing the ad break status.
 */
public final class AdBreakStatus extends AbstractSafeParcelable {

    public static final Logger2 logger = new Logger2("AdBreakStatus", null);

    public static final Parcelable.Creator<AdBreakStatus> CREATOR =
            new AdBreakStatusCreator();
    public final long currentBreakTime;
    public final long currentBreakClipTime;
    public final String breakId;
    public final String breakClipId;
    public final long whenSkippable;


    /**
     * The parameter order differs from the field id order: whenSkippable is the third parameter
     * here, but it is written last, under id 6.
     */
    public AdBreakStatus(long currentBreakTime, long currentBreakClipTime, long whenSkippable, String breakId, String breakClipId) {
        this.currentBreakTime = currentBreakTime;
        this.currentBreakClipTime = currentBreakClipTime;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.whenSkippable = whenSkippable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdBreakStatus)) {
            return false;
        }
        AdBreakStatus that = (AdBreakStatus) other;
        // All five fields take part, just as in hashCode, so equal instances also hash alike. The
        // two strings are compared through StringUtils.areEqual rather than a direct equals call.
        return this.currentBreakTime == that.currentBreakTime
                && this.currentBreakClipTime == that.currentBreakClipTime
                && StringUtils.areEqual(this.breakId, that.breakId)
                && StringUtils.areEqual(this.breakClipId, that.breakClipId)
                && this.whenSkippable == that.whenSkippable;
    }

    @Override
    public final int hashCode() {
        // The three long fields are boxed into the array, so the hash depends on their values. The
        // fields appear in the same order as in equals.
        return Arrays.hashCode(
                new Object[]{this.currentBreakTime, this.currentBreakClipTime, this.breakId, this.breakClipId, this.whenSkippable});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value kept in beginObjectHeader is passed back to a0 at the end, so every field
        // write must stay between these two calls.
        int beginObjectHeader = androidx.lifecycle.p0_2.Y(20293, parcel);
        // Each field gets its own id: the longs use ids 2, 3 and 6, and the strings use ids 4 and
        // 5.
        androidx.lifecycle.p0_2.Q(parcel, 2, this.currentBreakTime);
        androidx.lifecycle.p0_2.Q(parcel, 3, this.currentBreakClipTime);
        androidx.lifecycle.p0_2.T(parcel, 4, this.breakId);
        androidx.lifecycle.p0_2.T(parcel, 5, this.breakClipId);
        androidx.lifecycle.p0_2.Q(parcel, 6, this.whenSkippable);
        androidx.lifecycle.p0_2.a0(beginObjectHeader, parcel);
    }
}
