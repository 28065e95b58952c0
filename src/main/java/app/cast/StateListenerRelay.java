/*
 * Relays each state callback from the Cast API to every listener registered in the session's
 * castListeners. Each method first copies the listeners into a new HashSet and loops over that
 * copy. Because of the copy, a listener can register or unregister during dispatch without
 * changing the collection being iterated. A listener that is removed mid-dispatch may still get
 * the current event. Calls reach listeners in HashSet order, not registration order, and a
 * listener that appears twice is called once.
 */
package app.cast;

import app.tasks.ApplicationMetadata;
import app.tasks.CastApi;

import java.util.HashSet;
import java.util.Iterator;

public final class StateListenerRelay extends CastApi.CastStateListener {
  public final CastSession castSession;

  public StateListenerRelay(CastSession castSession) {
    this.castSession = castSession;
  }

  @Override
  public final void onActiveInputStateChanged(int activeInputState) {
    // The snapshot avoids ConcurrentModificationException if a callback changes castListeners
    // while the loop runs.
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onActiveInputStateChanged(activeInputState);
    }
  }

  @Override
  public final void onApplicationDisconnected(int statusCode) {
    // The session handles the disconnect and is ended with the same status code before any
    // listener is told, so listeners see a session that is already ended.
    CastSession.handleDisconnect(castSession, statusCode);
    castSession.endSession(statusCode);
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onApplicationDisconnected(statusCode);
    }
  }

  @Override
  public final void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onApplicationMetadataChanged(applicationMetadata);
    }
  }

  @Override
  public final void onApplicationStatusChanged() {
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onApplicationStatusChanged();
    }
  }

  @Override
  public final void onStandbyStateChanged(int standbyState) {
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onStandbyStateChanged(standbyState);
    }
  }

  @Override
  public final void onVolumeChanged() {
    HashSet<CastApi.CastStateListener> hashSet = new HashSet(castSession.castListeners);
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      CastApi.CastStateListener castStateListener = (CastApi.CastStateListener) it.next();
      castStateListener.onVolumeChanged();
    }
  }
}
