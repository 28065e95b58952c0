/*
 * Sends a message string to the cast device service when a listener is set, then resolves the
 * completer with null. The connection-state test is passed to j first. After that, a parcel is
 * built from the service, receives the message, and is handed to x2 with code 12.
 */
package app.tasks;

import android.os.Parcel;

import app.data.collect.CastConnection;
import app.data.collect.DeviceControllerBinder;

import remote.RemoteCall;

import tasks.TaskCompletionSource;

public final class StringMessageCall implements RemoteCall {
    public final CastApi.MessageListener listener;
    public final String message;
    public final CastDeviceController channel;

    public StringMessageCall(CastDeviceController channel, CastApi.MessageListener listener, String message) {
        this.channel = channel;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void accept(Object connectionObj, Object completerObj) {
        com.google.android.gms.common.internal.b_2 connection = (CastConnection) connectionObj;
        TaskCompletionSource completer = (TaskCompletionSource) completerObj;

        com.google.android.gms.common.internal.o_2.j("Not active connection", this.channel.connectionState != 1);

        // The listener is only tested for null and is never invoked here. With a null listener
        // nothing is sent, but the completer still receives a null result.
        if (this.listener != null) {
            com.google.android.gms.internal.cast.a_2 service = (DeviceControllerBinder) connection.getService();
            Parcel parcel = service.L();
            parcel.writeString(this.message);
            service.x2(12, parcel);
        }

        completer.setResult(null);
    }
}
