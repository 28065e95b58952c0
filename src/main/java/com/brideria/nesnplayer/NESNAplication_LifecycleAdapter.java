package com.brideria.nesnplayer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter that forwards only ON_STOP to the application as onAppBackground; onAny calls
 * are ignored.
 */
public class NESNAplication_LifecycleAdapter implements GeneratedAdapter {
  final NESNAplication mReceiver;

  NESNAplication_LifecycleAdapter(NESNAplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger present, the call runs only if the logger approves it, which keeps it from
      // running twice for one event.
      if (!hasLogger || logger.approveCall("onAppBackground", 1)) {
        mReceiver.onAppBackground();
      }
    }
  }
}
