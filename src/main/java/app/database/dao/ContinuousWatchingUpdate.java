/*
 * Builds an UPDATE OR ABORT that rewrites all five columns of the ContinuousWatchingVodItem row
 * whose accountId and videoId equal the entity's. On a constraint violation, OR ABORT aborts the
 * statement. The same entity supplies both the new values and the match key, so the key columns
 * are set to the values they already hold.
 */
package app.database.dao;

import app.video.model.ContinuousWatchingEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContinuousWatchingUpdate extends EntityDeletionOrUpdateAdapter {
  protected ContinuousWatchingUpdate(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ContinuousWatchingVodItem` SET `accountId` = ?,`videoId` = ?,`progress` = ?,`userId` = ?,`timestamp` = ? WHERE `accountId` = ? AND `videoId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final ContinuousWatchingEntity _entity = (ContinuousWatchingEntity) entity;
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
    // Positions 3 to 5 follow the SET list: progress, userId, timestamp.
    statement.bindLong(3, _entity.progress);
    statement.bindLong(4, _entity.userId);
    statement.bindLong(5, _entity.timestamp);
    // Positions 6 and 7 bind the WHERE key from the same fields as positions 1 and 2; a null field
    // here means no row matches and nothing is updated.
    if (_entity.accountId == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _entity.accountId);
    }
    if (_entity.videoId == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _entity.videoId);
    }
  }
}
