/*
 * Abstract base for reconnection services; it passes null to its superclass and sets DEFAULT_FLAGS
 * to zero.
 */
package app.cast;

public abstract class ReconnectionServiceBase extends com.google.android.gms.internal.cast.t_2 implements ReconnectionService {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }
  protected ReconnectionServiceBase()
  {
    super(null);
  }
}
