/*
 * Binds one ContinuousWatchingEntity into a DELETE that removes the row matching its accountId and
 * videoId, whatever its userId. Room's EntityDeletionOrUpdateAdapter compiles createQuery once and
 * calls bind for each entity.
 */
package app.database.dao;

import app.video.model.ContinuousWatchingEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContinuousWatchingDelete extends EntityDeletionOrUpdateAdapter {
  protected ContinuousWatchingDelete(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final ContinuousWatchingEntity _entity = (ContinuousWatchingEntity) entity;
    // A null field binds SQL NULL, and `accountId = NULL` is never true in SQL, so an entity with
    // a null key deletes no row.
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
  }
}
