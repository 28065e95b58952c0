/*
 * Task completion callback that passes the finished task, labelled "joinApplication", to
 * CastSession's shared result handler for the helper's session.
 */
package app.cast;

import ze.OnCompleteListener;
import ze.Task;

public final class JoinApplicationListener implements OnCompleteListener {
  public final JoinHelper joinHelper;

  public JoinApplicationListener(JoinHelper helper) {
    joinHelper = helper;
  }

  @Override
  public final void onComplete(Task task) {
    CastSession.handleTaskResult(joinHelper.castSession, "joinApplication", task);
  }
}
