/*
 * Builds an UPDATE OR ABORT that rewrites all columns of the WatchlistVodItem row whose id equals
 * the entity's itemId. The statement is aborted on a constraint violation. Account, video and user
 * can all change, since only id is matched.
 */
package app.database.dao;

import app.video.model.WatchlistEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchlistUpdate extends EntityDeletionOrUpdateAdapter {
  protected WatchlistUpdate(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `WatchlistVodItem` SET `accountId` = ?,`videoId` = ?,`userId` = ?,`timestamp` = ?,`id` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final WatchlistEntity _entity = (WatchlistEntity) entity;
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
    statement.bindLong(3, _entity.userId);
    statement.bindLong(4, _entity.timestamp);
    statement.bindLong(5, _entity.itemId);
    // itemId fills both the SET value at position 5 and the WHERE match at position 6, so the
    // row's id never changes through this adapter.
    statement.bindLong(6, _entity.itemId);
  }
}
