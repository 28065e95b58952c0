/*
 * Contract for a cast session: callers query connection, resume and ending status, session state
 * and route type, push flag, volume and route settings, and fetch a wrapped context as a
 * DiscoveryResult; every method may throw RemoteException.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import remote.DiscoveryResult;

public abstract interface CastSessionInterface extends IInterface{
    public abstract boolean isConnected() throws RemoteException;

    public abstract void setSessionFlags(int flags) throws RemoteException;

    public abstract void setVolumeState(int state) throws RemoteException;

    public abstract void setRouteState(int state) throws RemoteException;

    public abstract int getSessionState() throws RemoteException;

    public abstract int getRouteType() throws RemoteException;

    public abstract DiscoveryResult getWrappedContext() throws RemoteException;

    public abstract boolean isResumed() throws RemoteException;

    public abstract boolean isEnding() throws RemoteException;
}
