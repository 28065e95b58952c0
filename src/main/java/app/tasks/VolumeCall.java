/*
 * Sends a requested volume to the cast device service together with the channel's current volume
 * and mute flag, then resolves the completer with null.
 */
package app.tasks;

import android.os.Parcel;

import app.data.collect.CastConnection;
import app.data.collect.DeviceControllerBinder;

import remote.RemoteCall;

import tasks.TaskCompletionSource;

public final class VolumeCall implements RemoteCall {

    public final double volume;
    public final CastDeviceController channel;

    public VolumeCall(CastDeviceController channel, double volume) {
        this.channel = channel;
        this.volume = volume;
    }

    @Override
    public final void accept(Object connectionObj, Object completerObj) {
        com.google.android.gms.common.internal.b_2 connection = (CastConnection) connectionObj;
        TaskCompletionSource completer = (TaskCompletionSource) completerObj;
        com.google.android.gms.internal.cast.a_2 service = (DeviceControllerBinder) connection.getService();
        double v = this.channel.volume;
        boolean m = this.channel.muted;
        Parcel parcel = service.L();
        // The parcel layout is the new volume, then the channel's volume, then the mute flag as an
        // int (1 for muted, 0 otherwise). This order is what is passed with code 7.
        parcel.writeDouble(this.volume);
        parcel.writeDouble(v);
        parcel.writeInt(m ? 1 : 0);
        service.x2(7, parcel);
        // The completer receives null right after x2 returns, so no value is carried back to the
        // caller.
        completer.setResult(null);
    }
}
