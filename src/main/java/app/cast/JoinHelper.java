/*
 * Session stub whose only state is the CastSession that JoinApplicationListener reports to.
 */
package app.cast;

public final class JoinHelper extends SessionStubBase {
  public final CastSession castSession;

  public JoinHelper(CastSession castSession) {
    this.castSession = castSession;
  }
}
