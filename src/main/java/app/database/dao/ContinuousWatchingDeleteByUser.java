/*
 * Deletes the ContinuousWatchingVodItem row identified by a VodItemKey, with the account and video
 * match narrowed to one userId. ContinuousWatchingDaoImpl.deleteByUser passes each key through
 * bind.
 */
package app.database.dao;

import app.video.model.VodItemKey;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContinuousWatchingDeleteByUser extends EntityDeletionOrUpdateAdapter {
  protected ContinuousWatchingDeleteByUser(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final VodItemKey _entity = (VodItemKey) entity;
    // Null strings bind SQL NULL, which never equals anything in the WHERE clause, so such a key
    // deletes nothing.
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
    // userId is bound with bindLong and has no null branch.
    statement.bindLong(3, _entity.userId);
  }
}
