package app.database.dao;

import app.database.entity.WatchlistEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * The row is located by id at slot 6 and id is rewritten with the same value at slot 5.
 */
public final class WatchlistUpdate extends h_2 {
  protected WatchlistUpdate(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE OR ABORT `WatchlistVodItem` SET `accountId` = ?,`videoId` = ?,`userId` = ?,`timestamp` = ?,`id` = ? WHERE `id` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final WatchlistEntity _entity = (WatchlistEntity) entity;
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
    statement.j0(3, _entity.userId);
    statement.j0(4, _entity.timestamp);
    statement.j0(5, _entity.id);
    statement.j0(6, _entity.id);
  }
}
