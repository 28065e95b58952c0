package app.database.dao;

import app.database.entity.WatchlistEntity;
import u4.i;
import u4.w_2;
import y4.f_2;

/**
 * Column order is accountId, videoId, userId, timestamp, id, so id is bound last at slot 5.
 */
public final class WatchlistInsert extends i {
  protected WatchlistInsert(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // An id of 0 becomes NULL, so the database picks a new id; a nonzero id replaces the row that
    // already has it.
    return "INSERT OR REPLACE INTO `WatchlistVodItem` (`accountId`,`videoId`,`userId`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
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
  }
}
