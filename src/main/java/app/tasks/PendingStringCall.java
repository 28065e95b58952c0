/*
 * Sends a string and a ControlOptions to the cast device service, then registers the caller's
 * completer as the channel's single pending result. accept writes sessionId and then request into
 * a parcel obtained from the service and passes it to x2 with code 13. Then, under
 * channel.resultLock, it fails any completer still pending with status code 2477 before storing
 * the new one. The new completer is not finished here.
 */
package app.tasks;

import android.os.Parcel;

import app.data.collect.CastConnection;
import app.data.collect.DeviceControllerBinder;

import com.google.android.gms.common.api.Status;

import errors.StatusExceptions;

import remote.RemoteCall;

import tasks.TaskCompletionSource;

public final class PendingStringCall implements RemoteCall {

    public final String sessionId;

    public final ControlOptions request;
    public final CastDeviceController channel;

    public PendingStringCall(CastDeviceController channel, String request, ControlOptions requestParams) {
        this.channel = channel;
        this.sessionId = request;
        this.request = requestParams;
    }

    @Override
    public final void accept(Object connectionObj, Object completerObj) {
        com.google.android.gms.common.internal.b_2 connection = (CastConnection) connectionObj;
        TaskCompletionSource completer = (TaskCompletionSource) completerObj;
        channel.checkConnected();
        com.google.android.gms.internal.cast.a_2 service = (DeviceControllerBinder) connection.getService();
        Parcel parcel = service.L();
        // The string goes first and the options second; this order is the layout of the parcel
        // passed with code 13.
        parcel.writeString(this.sessionId);
        com.google.android.gms.internal.cast.h0_2.c(parcel, request);
        service.x2(13, parcel);
        // Holding resultLock makes failing the old completer and storing the new one a single step
        // for any code that uses the same lock. The inner block re-enters the same monitor, which
        // Java allows.
        synchronized (channel.resultLock) {
            if (channel.pendingResult != null) {
                // Fail the previous pending request before it is replaced.
                synchronized (channel.resultLock) {
                    TaskCompletionSource previous = channel.pendingResult;
                    if (previous != null) {
                        previous.setException(StatusExceptions.fromStatus(new Status(2477, (String) null)));
                    }
                    channel.pendingResult = null;
                }
            }
            // Only one completer is held at a time, so a second call before the first is finished
            // fails the first.
            channel.pendingResult = completer;
        }
    }
}
