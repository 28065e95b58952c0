package app.database.dao;

import app.database.entity.VodItemKey;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Delete narrowed to one user; slot 3 is userId, so the same item can stay for other users.
 */
public final class ContinuousWatchingDeleteByUser extends h_2 {
  protected ContinuousWatchingDeleteByUser(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final VodItemKey _entity = (VodItemKey) entity;
    // A null accountId or videoId binds NULL and then matches nothing.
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
