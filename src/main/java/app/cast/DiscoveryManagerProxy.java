/*
 * Client-side binder proxy tagged with the discovery manager descriptor; getDiscoveryState sends
 * transaction 5 with an empty request and turns the reply into a DiscoveryResult through
 * ResultParser.
 */
package app.cast;

import android.os.IBinder;
import android.os.RemoteException;

import app.discovery.DiscoveryResult;
import app.parsing.ResultParser;

public final class DiscoveryManagerProxy extends com.google.android.gms.internal.cast.a_2 implements DiscoveryManager {
  public DiscoveryManagerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
  }

  @Override
  public DiscoveryResult getDiscoveryState() throws RemoteException {
    return ResultParser.parse(M1(5, L()));
  }
}
