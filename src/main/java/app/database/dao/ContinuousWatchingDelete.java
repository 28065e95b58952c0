package app.database.dao;

import app.database.entity.ContinuousWatchingEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Deletes one row by its accountId and videoId pair, regardless of user.
 */
public final class ContinuousWatchingDelete extends h_2 {
  protected ContinuousWatchingDelete(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final ContinuousWatchingEntity _entity = (ContinuousWatchingEntity) entity;
    // A null key part binds NULL, and "= NULL" matches no row, so nothing is deleted.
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
  }
}
