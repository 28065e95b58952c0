/*
 * Parcelable creator for ErrorReport: rebuilds a report through its parcel constructor and
 * allocates ErrorReport arrays of the requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorReportCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ErrorReport(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ErrorReport[size];
    }
}
