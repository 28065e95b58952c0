package app.database.dao;

import app.database.entity.VodItemKey;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Removes an item for one user only; the same accountId and videoId for other users stay.
 */
public final class WatchlistDeleteByUser extends h_2 {
  protected WatchlistDeleteByUser(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `WatchlistVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final VodItemKey _entity = (VodItemKey) entity;
    // A null key part binds NULL and then matches no row.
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
  }
}
