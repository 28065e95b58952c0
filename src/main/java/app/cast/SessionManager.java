/*
 * Remote session-manager contract: callers register and unregister session-state callbacks and
 * manager listeners in matching add/remove pairs, set a boolean flag, read an int state code, and
 * fetch a wrapped session or context as DiscoveryResult values; each call may fail with
 * RemoteException.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import remote.DiscoveryResult;

public abstract interface SessionManager extends IInterface {
    public abstract void setSessionFlag(boolean flag) throws RemoteException;

    public abstract void addSessionStateCallback(SessionStateCallback callback) throws RemoteException;

    public abstract void removeSessionStateCallback(SessionStateCallback callback) throws RemoteException;

    public abstract void addSessionManagerListener(SessionManagerListener listener) throws RemoteException;

    public abstract void removeSessionManagerListener(SessionManagerListener listener) throws RemoteException;

    public abstract int getStateCode() throws RemoteException;

    public abstract DiscoveryResult getWrappedSession() throws RemoteException;

    public abstract DiscoveryResult getWrappedContext() throws RemoteException;
}
