/*
 * Binds a WatchlistEntity into a DELETE that removes the WatchlistVodItem row whose id equals its
 * itemId. Unlike the per-user delete, it ignores account, video and user, so the entity's other
 * fields have no effect.
 */
package app.database.dao;

import app.video.model.WatchlistEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchlistDeleteById extends EntityDeletionOrUpdateAdapter {
  protected WatchlistDeleteById(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `WatchlistVodItem` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final WatchlistEntity _entity = (WatchlistEntity) entity;
    statement.bindLong(1, _entity.itemId);
  }
}
