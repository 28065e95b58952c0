/*
 * Deletes the WatchlistVodItem row identified by a VodItemKey, matching account and video within
 * one userId. WatchlistDaoImpl.deleteByUser feeds each key through bind.
 */
package app.database.dao;

import app.video.model.VodItemKey;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchlistDeleteByUser extends EntityDeletionOrUpdateAdapter {
  protected WatchlistDeleteByUser(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `WatchlistVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final VodItemKey _entity = (VodItemKey) entity;
    // A null string binds SQL NULL; since NULL never compares equal, such a key deletes nothing.
    if (_entity.accountId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _entity.accountId);
    }
    if (_entity.videoId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _entity.videoId);
    }
    // userId is bound with bindLong, with no null branch.
    statement.bindLong(3, _entity.userId);
  }
}
