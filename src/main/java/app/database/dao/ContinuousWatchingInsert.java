package app.database.dao;

import app.database.entity.ContinuousWatchingEntity;
import u4.i;
import u4.w_2;
import y4.f_2;

/**
 * Insert binds slots in column order: accountId, videoId, progress, userId, timestamp.
 */
public final class ContinuousWatchingInsert extends i {
  protected ContinuousWatchingInsert(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // OR REPLACE means a row clashing on a unique key is overwritten rather than rejected.
    return "INSERT OR REPLACE INTO `ContinuousWatchingVodItem` (`accountId`,`videoId`,`progress`,`userId`,`timestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final ContinuousWatchingEntity _entity = (ContinuousWatchingEntity) entity;
    // Null string keys are bound as SQL NULL; in SQL, NULL never equals NULL, so such rows cannot
    // be matched later by key.
    if (_entity.accountId == null) {
      statement.s0(1);
    } else {
      statement.d0(1, _entity.accountId);
    }
    if (_entity.videoId == null) {
      statement.s0(2);
    } else {
      statement.d0(2, _entity.videoId);
    }
    statement.j0(3, _entity.progress);
    statement.j0(4, _entity.userId);
    statement.j0(5, _entity.timestamp);
  }
}
