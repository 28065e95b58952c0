/*
 * Writes WatchlistEntity rows with INSERT OR REPLACE. id comes last in the column list and is
 * wrapped in nullif(?, 0), so an itemId of 0 becomes NULL, letting SQLite assign an integer
 * primary key. A nonzero itemId replaces the row with that id.
 */
package app.database.dao;

import app.video.model.WatchlistEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchlistInsert extends EntityInsertionAdapter {
  protected WatchlistInsert(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `WatchlistVodItem` (`accountId`,`videoId`,`userId`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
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
    // itemId takes position 5 because id is the last column in createQuery; moving it would shift
    // every other value.
    statement.bindLong(5, _entity.itemId);
  }
}
