/*
 * Writes ContinuousWatchingEntity rows with INSERT OR REPLACE, so a row that clashes with an
 * existing row on a uniqueness constraint replaces it, leaving the latest progress and timestamp.
 * bind must fill the five placeholders in the same order as the column list in createQuery.
 */
package app.database.dao;

import app.video.model.ContinuousWatchingEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContinuousWatchingInsert extends EntityInsertionAdapter {
  protected ContinuousWatchingInsert(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ContinuousWatchingVodItem` (`accountId`,`videoId`,`progress`,`userId`,`timestamp`) VALUES (?,?,?,?,?)";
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
    // Positions 3 to 5 follow the column list progress, userId, timestamp; binding them in another
    // order would store values in the wrong columns.
    statement.bindLong(3, _entity.progress);
    statement.bindLong(4, _entity.userId);
    statement.bindLong(5, _entity.timestamp);
  }
}
