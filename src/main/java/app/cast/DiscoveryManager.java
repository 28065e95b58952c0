/*
 * Binder interface through which callers ask a remote process for its current discovery state.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import app.discovery.DiscoveryResult;

public interface DiscoveryManager extends IInterface {
  DiscoveryResult getDiscoveryState() throws RemoteException;
}
