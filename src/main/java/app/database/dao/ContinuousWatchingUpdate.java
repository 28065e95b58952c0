package app.database.dao;

import app.database.entity.ContinuousWatchingEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Slots 1 to 5 set new values and slots 6 and 7 locate the row, so the key is written with its
 * current value and cannot change here.
 */
public final class ContinuousWatchingUpdate extends h_2 {
  protected ContinuousWatchingUpdate(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // OR ABORT rolls the statement back on a constraint violation instead of replacing rows.
    return "UPDATE OR ABORT `ContinuousWatchingVodItem` SET `accountId` = ?,`videoId` = ?,`progress` = ?,`userId` = ?,`timestamp` = ? WHERE `accountId` = ? AND `videoId` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final ContinuousWatchingEntity _entity = (ContinuousWatchingEntity) entity;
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
    // The WHERE key is bound from the same entity fields as the SET values.
    if (_entity.accountId == null) {
      statement.s0(6);
    } else {
      statement.d0(6, _entity.accountId);
    }
    if (_entity.videoId == null) {
      statement.s0(7);
    } else {
      statement.d0(7, _entity.videoId);
    }
  }
}
